/*
 * AdListener subclass that only stores the Context it is given; it overrides no callbacks.
 */
package good.storyapps.pulsometer;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener{
	  private Context mContext;
	  
	  
	  public ToastAdListener(Context context) {
	    super();
	    this.mContext = context;
	  }

	  

}
