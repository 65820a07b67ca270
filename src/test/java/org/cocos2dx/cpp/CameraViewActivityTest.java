/*
 * Drives CameraViewActivity under Robolectric through a fake surface holder: the setup builds the
 * activity and calls surfaceCreated by hand, and each test then sends size changes, button taps or
 * destruction through the same holder. The tests check the activity's effects on the camera it
 * opened, on the preferences file and on the file system.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import by.alfasoft.PrincessSalonGame.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class CameraViewActivityTest {
	private CameraViewActivity activity;
	private ShadowSurfaceView.FakeSurfaceHolder holder;
	private Camera camera;

	@Before
	public void surfaceAppears() {
		activity = Robolectric.buildActivity(CameraViewActivity.class).setup().get();
		holder = shadowOf((SurfaceView) activity.findViewById(R.id.surface_camera)).getFakeSurfaceHolder();
		// The fake holder's callbacks are called directly so that the camera is open before
		// activity.cam.mCamera is read below.
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		camera = activity.cam.mCamera;
	}

	/**
	 * Formats a size as width x height, e.g. 640x480, so expected sizes can be compared as text.
	 */
	private static String size(Camera.Size size) {
		return size.width + "x" + size.height;
	}

	@Test
	public void previewsTheFrontCameraWhileTheSurfaceLasts() {
		// Reports a 320x480 surface to every registered callback, which the test expects to start
		// the preview.
		holder.emitSurfaceChanged(0, 320, 480);
		assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(camera).isPreviewing());
		// No listed size qualifies: the first picture size and the second preview size are taken.
		assertEquals("320x240", size(camera.getParameters().getPictureSize()));
		assertEquals("640x480", size(camera.getParameters().getPreviewSize()));
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		assertTrue(shadowOf(camera).isReleased());
	}

	@Test
	public void savesThePhotoAndItsPathOnlyWhenTheFileOpens() {
		holder.emitSurfaceChanged(0, 320, 480);
		View button = activity.findViewById(R.id.button_photo);
		SharedPreferences preferences = activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
		// Creating it further down only succeeds if it was absent, so the first photo's file
		// cannot be opened.
		File sdcard = new File("/sdcard");
		// A second tap comes before the first photo is saved: it takes none.
		Camera.PictureCallback save = activity.jpegCallback;
		// A one-element array lets the lambda count calls, since a captured local must be
		// effectively final.
		int[] shots = {0};
		activity.jpegCallback = (data, shot) -> {
			// Only the first shot taps again, from inside the callback before that shot is saved.
			if (shots[0]++ == 0) {
				button.performClick();
			}
			save.onPictureTaken(data, shot);
		};
		button.performClick();
		// One picture arrived, so the nested tap was ignored.
		assertEquals(1, shots[0]);
		// The file could not be opened, so no flag was stored and the activity stays open.
		assertFalse(preferences.contains("IsPhotoSaved"));
		assertFalse(activity.isFinishing());
		assertTrue(sdcard.mkdir());
		try {
			// This shot goes through the wrapper with the count already at 1, so it triggers no
			// further tap.
			button.performClick();
			File photo = new File(preferences.getString("PhotoPath", ""));
			assertEquals(sdcard, photo.getParentFile());
			assertTrue(photo.getName().matches("\\d+\\.jpg") && photo.isFile());
			assertTrue(preferences.getBoolean("IsPhotoSaved", false));
			assertTrue(activity.isFinishing());
		} finally {
			// Removes /sdcard again so other tests start without it.
			for (File file : sdcard.listFiles()) {
				file.delete();
			}
			sdcard.delete();
		}
	}

	@Test
	public void picksTheFirstLarge4to3PictureAndTheWidestNear4to3PreviewThatFits() {
		Camera.Parameters parameters = camera.getParameters();
		// Of these pictures, 1920x1080 is not 4:3, and 1280x960 is passed over as not large
		// enough, so 1600x1200 is the first that qualifies.
		parameters.set("picture-size-values", "1280x960,1920x1080,1600x1200,2048x1536");
		// 1280x720 is not 4:3 and 1440x1080 is expected not to fit the 720x1280 surface, leaving
		// 960x720 as the widest.
		parameters.set("preview-size-values", "640x480,960x720,800x600,1280x720,1440x1080");
		camera.setParameters(parameters);
		// Gives the view the same 720x1280 size that the surface then reports.
		activity.findViewById(R.id.surface_camera).layout(0, 0, 720, 1280);
		holder.emitSurfaceChanged(0, 720, 1280);
		assertEquals("1600x1200", size(camera.getParameters().getPictureSize()));
		assertEquals("960x720", size(camera.getParameters().getPreviewSize()));
	}
}
