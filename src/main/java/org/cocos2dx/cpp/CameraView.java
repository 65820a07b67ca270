package org.cocos2dx.cpp;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import by.alfasoft.PrincessSalonGame.R;

import java.io.IOException;
import java.util.List;
import java.util.Timer;

/**
 * Drives the front camera preview on surface_camera: opens the camera when the surface appears,
 * configures it on each size change and releases it when the surface goes away.
 */
public class CameraView implements SurfaceHolder.Callback, Camera.PreviewCallback,
		View.OnClickListener {
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	Camera mCamera;
	boolean mPreviewRunning = false;
	boolean isFocusing = false;
	boolean isMoved = false;
	int width = 640;
	int height = 480;
	byte[] callbackBuffer1;
	byte[] callbackBuffer2;
	boolean isPressed = false;
	TextView textView;

	static final int FOTO_MODE = 0;
	Timer timer;

	public CameraView(Activity context) {
		activity = context;
		mSurfaceView = activity.findViewById(R.id.surface_camera);
		mSurfaceView.setOnClickListener(this);
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		// Older Android versions need push buffers for camera preview; newer ones ignore this
		// setting.
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
		// Now that the size is known, set up the camera parameters and begin
		// the preview.
		if (mPreviewRunning) {
			// Parameters cannot change while a preview is running, so a restart stops it first.
			mCamera.stopPreview();
		}
		// We can also provide a bunch of other parameters like frame rate etc..
		Camera.Parameters parameters = mCamera.getParameters();

		parameters.setJpegQuality(100);

		// Picks the first picture size larger than 1404x1028 on both sides with an exact 3:4 or
		// 4:3 ratio, for example 1600x1200 (1200/1600 = 0.75). Otherwise the first listed size is
		// used.
		List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
		int MinWidth = 1404;
		int MinHeight = 1028;
		int RightWidth = pictureSizes.get(0).width;
		int RightHeight = pictureSizes.get(0).height;
		for (int i = 0; i < pictureSizes.size(); i++) {
			double curH = pictureSizes.get(i).height;
			double curW = pictureSizes.get(i).width;
			if (curH - MinHeight > 0 && curW - MinWidth > 0) {
				if (curW / curH == 0.75 || curH / curW == 0.75) {
					RightWidth = (int) curW;
					RightHeight = (int) curH;
					break;
				}
			}
		}

		parameters.setPictureSize(RightWidth, RightHeight);
		int screenWidth = mSurfaceView.getWidth();
		double requiredRatio = 4.0 / 3;
		boolean success = false;
		List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		// Later matches overwrite earlier ones, and width only grows from 640. With a screen 720
		// wide, 960x720 (ratio 1.33) qualifies, but 1280x720 (ratio 1.78, 0.44 off) does not.
		for (Camera.Size curSize : sizes) {
			// Take the screen size as min for our camera preview, in case screen
			// rotated we will use height
			if (screenWidth >= curSize.height) {
				// For longSide take the best possible resolution
				if (width <= curSize.width) {
					double curRatio = ((double) curSize.width) / curSize.height;
					// if resolution is close to 4:3 and in minimum limit then
					// get it.
					if (Math.abs(requiredRatio - curRatio) < 0.3) {
						success = true;
						width = curSize.width;
						height = curSize.height;
					}
				}
			}
		}
		if (!success) {
			// Needs at least two supported preview sizes.
			Camera.Size cameraSize = sizes.get(1);
			width = cameraSize.width;
			height = cameraSize.height;
		}

		parameters.setPreviewSize(width, height);

		// Rotates only the on-screen preview for portrait, not the frame data.
		mCamera.setDisplayOrientation(90);
		mCamera.setParameters(parameters);
		

		Camera.Size cSize = parameters.getPreviewSize();
		// The default NV21 preview format uses 12 bits per pixel, so 640x480 needs 460800 bytes,
		// plus one.
		callbackBuffer1 = new byte[cSize.width * cSize.height * 3 / 2 + 1];
		mCamera.addCallbackBuffer(callbackBuffer1);
		mCamera.setPreviewCallbackWithBuffer(this);

		try {
			mCamera.setPreviewDisplay(holder);
		} catch (IOException e) {
			e.printStackTrace();
		}
		mCamera.startPreview();
		mPreviewRunning = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (timer != null) {
			timer.cancel();
		}
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
		}
		mPreviewRunning = false;

	}

	private Activity activity;

	@Override
	public void onClick(View v) {

		System.out.println();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
	}

	public void takePicture(Camera.PictureCallback jpegCallback) {
		// Taking a picture stops the preview, and the camera refuses another until it restarts.
		if (mPreviewRunning) {
			mPreviewRunning = false;
			mCamera.takePicture(null, null, jpegCallback);
		}
	}
}
