/*
 * Shows one image full screen. The image URL and optional username come from the intent; they are
 * wrapped in a UserEntity and the URL is loaded into the photo view with Glide, with
 * ImageLoadListener getting the load result. The save button starts disabled and routes clicks
 * through ShowAdClickListener, while back goes through the interstitial ad helper. The nested
 * SkipFixInputStream keeps skipping until the requested count or the end of the stream.
 */
package com.abc.allvideodownloader.InstaProfile;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.abc.allvideodownloader.AdsManager;
import com.videoplay.videodownloader.downloadstatus.allvideodownloader.R;

import app.click.UiActionRunner;

import app.profile.ImageLoadListener;
import app.profile.PreferencesHolder;
import app.profile.ShowAdClickListener;
import app.profile.UserEntity;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Main_FullImage_Act extends AppCompatActivity {

	public ImageView photoView, saveButton;
	public UserEntity imageData;
	public static final int DEFAULT_VALUE = 0;

	public ProgressBar progressBar;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_image_act);
		AdsManager.adsHelper.initAds(this);
		PreferencesHolder.initPreferences(this);

		AppDatabase.getDatabase();

		progressBar = (ProgressBar) findViewById(R.id.progressBar2);
		photoView = (ImageView) findViewById(R.id.photo_view);
		saveButton = (ImageView) findViewById(R.id.save);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ImageView back = (ImageView) findViewById(R.id.back);
		// permitAll lifts every StrictMode thread check for the main thread, so disk or network
		// work done there is not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Without extras, or without an "image" string, imageData stays null and nothing is
		// loaded.
		if (getIntent().getExtras()!=null) {
			if (getIntent().getExtras().getString("image") !=null) {
				imageData = new UserEntity();
				String url = getIntent().getExtras().getString("image");
				imageData.dp = url;
				// The same URL serves as both the normal and the HD picture.
				imageData.hdDp = url;
				try {
					String username = getIntent().getExtras().getString("username");
					imageData.username = username;
				} catch (Exception e) {
					e.printStackTrace();
				}
				Glide.with(getApplicationContext()).load(url).listener(new ImageLoadListener(this)).into(photoView);
			}
		}

		saveButton.setEnabled(false);
		saveButton.setOnClickListener(new ShowAdClickListener(this));

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
	}
	@Override
	public void onBackPressed() {
		// Back does not call the superclass; leaving the screen is handed to UiActionRunner
		// through the interstitial helper.
		AdsManager.adsHelper.showInterstitial(this, new UiActionRunner(this));
	}
	@Override
	public void onResume() {
		super.onResume();

	}
	public static class SkipFixInputStream extends FilterInputStream {
		public SkipFixInputStream(InputStream delegateInputStream) {
			super(delegateInputStream);
		}
		/**
		 * A plain skip may return 0 before the end, so one byte is read to tell the end of the
		 * stream (stop) from a stall (count 1 and go on). Asking for 10 when in.skip gives 4, then
		 * 0, then a read succeeds, then 5, returns 4+1+5 = 10.
		 */
		@Override public long skip(long numberOfBytesToSkip) throws IOException {
			long numberOfBytesSkipped = 0;

			while (numberOfBytesSkipped < numberOfBytesToSkip) {
				long skipSize = in.skip(numberOfBytesToSkip-numberOfBytesSkipped);

				if (skipSize == 0) {
					if (read() < 0) {
						break;
					}
					skipSize = 1;
				}
				numberOfBytesSkipped += skipSize;
			}
			return numberOfBytesSkipped;
		}
	}

}
