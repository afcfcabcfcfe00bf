package com.syrilor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/** Performs the LB request in the background and passes the
 * response to the AdController.
 * 
 *
 */
public class AdTask extends AsyncTask<String, Void, String> 
{
	private AdController controller;
	private Context context;
	private String slot, mode;
	private String subId;
	private List<NameValuePair> tokens;
	private JSONObject response;
	
	public AdTask(AdController controller, Context context, String slot, String mode)
	{
		this.context = context;
		this.controller = controller;
		this.slot = slot;
		this.mode = mode;
		
		AdLog.d("", AdWakeLock.L("") + mode);
	}
	@Override
	protected String doInBackground(String... args) 
	{
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(AdJSInterface.L(""));

        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        
        // have connection
        if (networkInfo != null) 
        {
	        AdRequest request = new AdRequest(context, slot, mode); 
	        
	        // set sub id and tokens
	        request.setSubId(subId);
	        request.setTokens(tokens);
	        
			response = request.makeLBRequest();	
        }
        
		return null;
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		// pass the response on
		if( controller != null )
		{
			controller.setResults(response);
			
			// and notify a network event
			if( mode.equals(AdJSInterface.L("")) || mode.equals(AdWakeLock.L("")) || 
		 		mode.equals(AdJSInterface.L(""))  || mode.equals(AdWakeLock.L(""))  )
			{
				controller.adInitialized();
			}
			else if( mode.equals("") || mode.equals(AdJSInterface.L("")) )
			{
				controller.reEngagementInitialized();
			}
		}
	}
	
	@Override
	protected void onCancelled()
	{
		AdLog.d("", AdWakeLock.L(""));
		super.onCancelled();
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
	}
	
	/** Sets the current subId for the request
	 * 
	 * @param subId
	 */
	public void setSubId(String subId)
	{
		this.subId = subId;
	}
	
	/** Sets the token pairs for the request
	 * 
	 * @param tokens
	 */
	public void setTokens(List<NameValuePair> tokens)
	{
		this.tokens = tokens;
	}
}
