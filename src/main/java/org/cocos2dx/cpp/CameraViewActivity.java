/*
 * Shows the camera layout and turns each press of the photo button into a CameraView capture. The
 * returned JPEG bytes go to a file under /sdcard named after the current millisecond time. The
 * file path and a saved flag are then stored in the shared preferences file, and the activity
 * closes. If any step before finish() fails, the activity stays open and the camera preview is
 * restarted so another shot can be taken.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import by.alfasoft.PrincessSalonGame.R;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraViewActivity extends Activity {
	private static SharedPreferences preferences;

	CameraView cam;
	Camera.PictureCallback jpegCallback;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		cam = new CameraView(this);
		jpegCallback = new Camera.PictureCallback() {
			public void onPictureTaken(byte[] data, Camera camera) {
				FileOutputStream outStream = null;
				try {
					// For example, a clock reading of 12345 ms gives "/sdcard/12345.jpg".
					String path = String.format("/sdcard/%d.jpg", System.currentTimeMillis());
					outStream = new FileOutputStream(path);
					outStream.write(data);
					outStream.close();
					// The preferences are committed only once the bytes are written.
					preferences = getSharedPreferences("Cocos2dxPrefsFile", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("PhotoPath", path);
					editor.putBoolean("IsPhotoSaved", true);
					editor.commit();

					try {
						finish();
					} catch (Throwable e) {
						e.printStackTrace();
					}

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (outStream != null) {
						try {
							outStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// finish() is reached only after the write and the commit both succeed, so
					// isFinishing() is false on every failure path.
					if (!isFinishing()) {
						// The save failed: restart the preview so that the user can take another.
						camera.startPreview();
						// Resetting the flag lets CameraView.takePicture accept the next press; it
						// ignores calls while the flag is false.
						cam.mPreviewRunning = true;
					}
				}
			}
		};
		// Presses made while a capture is pending are dropped by CameraView, because its preview
		// flag is cleared until the callback restores it.
		ImageButton button = findViewById(R.id.button_photo);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					captureImage(v);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// Called when the user clicks the photo button
	public void captureImage(View v) throws IOException {
		// take the picture
		cam.takePicture(jpegCallback);
	}

	public void OpenHistory(){
	}
}
