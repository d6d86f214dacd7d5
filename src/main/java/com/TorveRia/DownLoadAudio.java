/*
 * Downloads a list of audio files to a folder on external storage on a background thread, while a
 * progress dialog shows how far it has got. DownloadAudio stores the list and context, then uses a
 * lock file at the storage root as a guard: if the file exists, another download is assumed and
 * only a toast is shown; otherwise the file is created and run starts. run skips files already
 * saved, stops on the first failure, and always deletes the lock file and dismisses the dialog at
 * the end.
 */
package com.TorveRia;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class DownLoadAudio implements Runnable {

	/**
	 * Doubles as the stop signal: run keeps looping only while this is non-null, so stop() ends
	 * the loop before the next file.
	 */
	private volatile Thread thread = null;
	private Toast toast;
	private static ProgressDialog progressDialog = null;
	private ArrayList<String> MusicFile= new ArrayList<String>();
	private Toast InternetToast=null;
	String root = Environment.getExternalStorageDirectory().getAbsolutePath();

	Context ctx;
	public void DownloadAudio(String FileName,Context ctx,ArrayList<String> AudioList) {
		this.ctx=ctx;
		
		try{
			// mkdir fails quietly if the folder already exists; later writes assume it does.
			File f = new File(root+"/Hello_Audio_Indonesian/");
			f.mkdir();
		}catch(Exception error)
		{
			
		}
			 
		try{
			
			MusicFile=AudioList;
			
			 InternetToast = Toast.makeText(ctx, " Internet Connect Interrupted .",Toast.LENGTH_SHORT);
			
			// an existing lock file means another download is running; otherwise start a new one
			new FileInputStream(root+"/Please_do_not_remove.txt").close();
			CharSequence text = "Another download is running Please wait..!";
			toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
			toast.show();
			
			
		}catch(Exception e)
		{
		
			thread = new Thread(this);
			progressDialog = new ProgressDialog(ctx);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMessage("Please wait while downloading '" + FileName +"'  Audio Files ...");
			progressDialog.setCancelable(true);
			try{
				// createNewFile throws when storage is unavailable, which leads to the no-SD-card
				// toast without starting the thread.
				new File(root+"/Please_do_not_remove.txt").createNewFile();
				progressDialog.show();
				thread.start();
			}catch(Exception er)
			{
			CharSequence text = "No Sd Card Found Please Insert to Download !";
			Toast toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
			toast.show();
			}
			
		}

	}
	public void stop() {
		thread = null;
	}
	@Override
	public void run() 
	{
		String Filename;
		for(int i=0;i<MusicFile.size() && thread != null;i++)
		{
			
		try{
			Log.d("-------------------->", MusicFile.get(i));
				 Filename	 = MusicFile.get(i); 
				// This one file name is never fetched.
				if(!(Filename.equalsIgnoreCase("WL_72_19.mp3")))
				{
				
						 String path="http://dev.lingo-lingo.example/Android/AndroidIn/"+Filename;
						
				 	         URL url = new URL(path);
				 	         URLConnection cn = url.openConnection();
				 	         // Progress is the share of files started so far; for example, i=5 of
				 	         // 20 gives 25.
				 	         progressDialog.setProgress((100*i)/(MusicFile.size()));
				 	 try {
			 	            // skip files that are already on the card
			 	            new FileInputStream(root+"/Hello_Audio_Indonesian/"+Filename).close();
			 	            
			 	        }
			 	          catch(Exception er)
			 	        {
			 	         try {
							// A failed connect ends the whole run, not just this file; the lock
							// file is still removed after the loop.
							cn.connect();
						} catch (Exception e1) {
							progressDialog.dismiss();
							InternetToast.show();
							break;
							
						} 
						InputStream stream = cn.getInputStream();
						int k=0;
						while( k<3 && stream == null){ stream = cn.getInputStream();i++;}
							if( stream == null) 
								throw new RuntimeException("stream is null");
				
							FileOutputStream fOut = new FileOutputStream(root+"/Hello_Audio_Indonesian/"+Filename);
							DataOutputStream myOutput = new DataOutputStream(fOut);
							byte[] buf = new byte[512]; 
							try {
							while (true) { int len = stream.read(buf);
							 // A read of -1 or 0 marks the end of the stream and ends the copy.
							 if (len <= 0 ){ try {
								stream.close();
								} catch (IOException e) {}
								break;
							}
							myOutput.write(buf, 0, len);
						} 
							} catch (IOException e) {
								// A part-written file would pass the check above on every later try.
								new File(root+"/Hello_Audio_Indonesian/"+Filename).delete();
								throw e;
							} finally {
								stream.close();
								myOutput.close();
							}

			 	       }		
			 	    	
			 		}					
			}catch(Exception error)
			{			
				 // Any other failure also ends the loop; the name is read again only for the log
				 // line.
				 Filename = MusicFile.get(i); 		
				String url= "http://dev.lingo-lingo.example/Android/AndroidIn/" + Filename;
				Log.d("--------------------------->", url);
				progressDialog.dismiss();
				InternetToast.show();
				break;
				
			}
		}
		
			// Runs after normal completion, stop() or break, so the next DownloadAudio call is not
			// blocked.
			File file=new File(root+"/Please_do_not_remove.txt");
			file.delete();
			
			progressDialog.dismiss();
			System.gc();
		
		}
}
