/*
 * Full-screen activity that plays one bundled MP4 from assets on a SurfaceView and then hands
 * control back to the game. onCreate reads the url, isOpenAudio and isSkipPlayCG extras and
 * registers for surface callbacks; surfaceCreated chooses the asset, prepares the player and
 * starts it. Completion and a tap-to-skip send "finish" to the game object named by
 * MainActivity.SDKMan. Release, used on errors and on losing the surface, sends its reason text
 * instead. Each of these paths finishes the activity with a fade.
 */
package com.UE.NGameTest;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowInsetsController;

import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class MyViewPlayer extends Activity implements SurfaceHolder.Callback{

    private SurfaceHolder mHolder;
    private MediaPlayer mPlayer;
    private SurfaceView video;
    /**
     * Becomes true once setDataSource succeeds.
     */
    private Boolean mPlayerSettedData = false ;
    private Activity mActivity =  null;
    /**
     * The url extra. It is only matched by substring against three asset names.
     */
    public String videoPlayer = null;
    /**
     * When true, the volume is set to zero as soon as playback starts.
     */
    private Boolean isOpenAudio = false;
    /**
     * When true, tapping the video ends it early.
     */
    private Boolean isSkipPlayCG = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.UE.NGameTest.quick.R.layout.videoplayer);
        
        // Hides the system bars before any video is shown.
        NavigationBarStatusBar(MyViewPlayer.this,true);
        
        mActivity = this;
        
        Intent activeIntent = getIntent();
        // The launching intent must carry extras that include url.
        Bundle bundle = activeIntent.getExtras();
        videoPlayer = bundle.getString("url");
        isOpenAudio = bundle.getBoolean("isOpenAudio");
        isSkipPlayCG = bundle.getBoolean("isSkipPlayCG");
        Log.e("UE-MyViewPlayer-C: ", videoPlayer +"  "+ isOpenAudio );
        video = this.findViewById(com.UE.NGameTest.quick.R.id.surface);

        mHolder = video.getHolder();
        // Playback waits for surfaceCreated because the player needs a surface to draw on.
        mHolder.addCallback(this);


        if (isSkipPlayCG)
        {
        	video.setOnClickListener(new OnClickListener()
            {

			    @Override
			    public void onClick(View view)
			    {
			    	// Only a player that is still playing is stopped and released here; otherwise
			    	// onDestroy releases it.
			    	if (mPlayer != null && mPlayer.isPlaying()) {
			    		 mPlayer.stop();
			    		 mPlayer.release();
			    		 mPlayer = null;
			    	}
			    	if (video != null)
			    	{
			    		video = null;
			    	}
			    	if (mHolder != null)
			    	{
			    		mHolder = null;
			    	}
			    	mActivity.finish();
			    	// The game receives "finish", the same as after natural completion.
			    	UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "IsVideoPlayerFinlish", "finish");
			    	overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			        Log.e("UE-Java-OnCompletion: ","callback   end ");
			    }
            });
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A player left from an earlier surface is reused, and reset returns it to the idle state
        // so a new data source can be set.
        if (mPlayer == null)
        {
        	mPlayer = new MediaPlayer();
        }
        mPlayer.reset();
        AssetFileDescriptor openFd = null;
        try {
        	
        	if (videoPlayer.isEmpty())
        	{
        		Release("videoPlayer isempty");
        		return;
        	}

            // The first matching name wins: "video/crack.mp4" opens the asset crack.mp4, and any
            // url naming none of the three leaves openFd null.
            if (videoPlayer.contains("openning.mp4"))
            {
            	openFd = mActivity.getAssets().openFd("openning.mp4") ;//open "/assets/openning.mp4"
            }else if (videoPlayer.contains("lunhui1.mp4"))
            {
            	openFd = mActivity.getAssets().openFd("lunhui1.mp4") ;
            }else if (videoPlayer.contains("crack.mp4")){
            	openFd = mActivity.getAssets().openFd("crack.mp4") ;
            }

            if (openFd == null) {
            	Release("openFd is null");
            	return;
			}
            // The offset and length pick the asset's bytes out of the packaged file.
            mPlayer.setDataSource(openFd.getFileDescriptor(),openFd.getStartOffset(),openFd.getLength());   
            mPlayerSettedData = true;
            
            // mPlayerSettedData was just set to true, so this block always runs once setDataSource
            // returns.
            if(mPlayerSettedData){
               	 AudioAttributes audioAttributes = new AudioAttributes.Builder()
             	        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
             	        .build();
               	 mPlayer.setAudioAttributes(audioAttributes);
            	mPlayer.prepare();
                // The surface is attached after prepare, and playback itself starts in the
                // prepared listener.
                mPlayer.setDisplay(mHolder);
	            mPlayer.setOnPreparedListener(new OnPreparedListener() {
	                @Override
	                public void onPrepared(MediaPlayer mp) {
	                    mp.start();
	                    if (isOpenAudio) {
	                    	mp.setVolume(0,0);
						}

	                }
	            });
	            mPlayer.setOnCompletionListener(new OnCompletionListener() {
	                @Override
	                public void onCompletion(MediaPlayer mp) {
	                    Log.e("UE-Java-OnCompletion: ","callback   start ");
	                    // After natural completion isPlaying() is false, so this block is skipped
	                    // and release happens in onDestroy.
	                    if (mPlayer != null && mPlayer.isPlaying()) {
	                    	 mPlayer.stop();
	                    	 mPlayer.release();
	                    	 mPlayer = null;
	                    }
	                    if (video != null)
	                    {
	                    	video = null;
	                    }
	                    if (mHolder != null)
	                    {
	                    	mHolder = null;
	                    }
	                    mActivity.finish();
	                    UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "IsVideoPlayerFinlish", "finish");
	                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		                Log.e("UE-Java-OnCompletion: ","callback   end ");
	                }   
	            });
            }
        } catch (IOException e) {
            e.printStackTrace();
            Release("IOException");
        } finally {
            // The player keeps its own copy of the descriptor, so the asset's is closed here.
            if (openFd != null) {
                try { openFd.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
    }

	/**
	 * Size or format changes need no handling; the player keeps drawing to the same holder.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
	                           int height) {
	
	}
	
	/**
	 * Losing the surface, for example when leaving the app, ends the video instead of pausing it.
	 * Once the player is finishing, the game has been told already.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (!isFinishing()) Release("destroyed");
	}

	/**
	 * Frees the player if one exists, drops the view references, finishes the activity and passes
	 * text to the game as the reason, for example "openFd is null".
	 */
	public void Release(String text)
	{
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
	    }
	    if (video != null) {
	    	video = null;
	    }
	    if (mHolder != null) {
	    	mHolder = null;
	    }
	    
	    //返回游戏了
	    mActivity.finish();
	    Log.e("UE-Android", "IsVideoPlayerFinlish");
	    UnityPlayer.UnitySendMessage(MainActivity.SDKMan, "IsVideoPlayerFinlish", text);
	    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	    
	}

	/**
	 * On API 19 to 29 it sets the immersive-sticky flags that hide the status and navigation bars.
	 * On API 30 and above it only sets a light status-bar appearance. With hide false it does
	 * nothing.
	 */
	public static void NavigationBarStatusBar(Activity context,boolean hide){    
		if (hide && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.R)) {
			context.getWindow().getDecorView().setSystemUiVisibility(
						  View.SYSTEM_UI_FLAG_LAYOUT_STABLE|
						   View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						  | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						  | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION| View.SYSTEM_UI_FLAG_FULLSCREEN
						  | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    	}else if (hide && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.getWindow().getDecorView().getWindowInsetsController().setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
	}
	    
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed, so only completion, a skip tap or a failure ends the video.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Final release for paths that finish without freeing the player, such as natural completion.
	 */
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    
	    if (mPlayer != null) {
	    	 mPlayer.release();
	    	 mPlayer = null;
	    }
	    if (video != null)
	    {
	    	video = null;
	    }
	    if (mHolder != null)
	    {
	    	mHolder = null;
	    }

	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
