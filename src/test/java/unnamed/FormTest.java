/*
 * Drives the feedback form on the screen of the "专题" home group. Each form row is found by its
 * label's text plus an offset, filled or tapped, and the form is submitted; the result is read
 * from what the local backend stored in backend.modules.forms. Each test takes the size of that
 * list before submitting, and that size is the index of its own new entry. The camera and the file
 * picker are played through Robolectric shadows, and their results are handed back to the screen
 * with receiveResult.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.FileListActivity;
import cn.ralrotra.client2966092.view.ActionView;

/** H5: the action form of a module page. */
public class FormTest extends AppTest {

	/**
	 * Casts whatever block carries the "意见反馈" title, so a block of another view type fails here
	 * with a ClassCastException.
	 */
	static ActionView form(BaseActivity screen) {
		return (ActionView) ModuleTest.block(screen, "意见反馈");
	}

	/** The form's view n after the one with this text. */
	static View after(ActionView form, String text, int n) {
		// Compares each child's visible text, as texts() gives it, with the label plus the newline
		// texts() appends. If no child matches, the scan runs past the last child and ends in an
		// exception, not in a miss.
		int i = 0;
		while (!texts(form.getChildAt(i)).equals(text + "\n")) {
			i++;
		}
		// Offsets count the views that follow the label. For example, after(form, "喜欢", 2) is the
		// second view past the "喜欢" label.
		return form.getChildAt(i + n);
	}

	@Test
	public void aFormSendsItsFieldsKeepingCheckGroupsApartAndOpensThePageOfTheAnswer() throws Exception {
		BaseActivity screen = HostTest.openGroup("专题");
		ActionView form = form(screen);
		// The first submit goes out with every field empty, so the form's required-name check must
		// show its dialog. Passing null to waitForDialog accepts any dialog that is showing.
		after(form, "提交", 0).performClick();
		assertEquals("请填写称呼", shadowOf(waitForDialog(null)).getMessage().toString());
		((EditText) after(form, "称呼", 1)).setText("小王");
		((Spinner) after(form, "话题", 1)).setSelection(1);
		// Boxes 2, 1 and 3 are ticked, then box 1 is unticked. The two boxes left checked give the
		// two comma-terminated entries expected in "like", so the tick order does not matter.
		for (int option : new int[] { 2, 1, 3 }) {
			((CheckBox) after(form, "喜欢", option)).setChecked(true);
		}
		((CheckBox) after(form, "喜欢", 1)).setChecked(false);
		((CheckBox) after(form, "时段", 2)).setChecked(true);
		int sent = backend.modules.forms.size();
		after(form, "提交", 0).performClick();
		// started() waits for the answer page that the submit opens for result and builds it, so
		// the server has answered before the stored fields are read.
		assertEquals("提交结果\n状态\n已收到您的反馈\n", HostTest.screenTexts(HostTest.started(screen)));
		Map<String, String> values = backend.modules.forms.get(sent);
		assertEquals("小王", values.get("name"));
		// Spinner position 1 is sent as its text, not as its index.
		assertEquals("物流", values.get("topic"));
		assertEquals("11,2,", values.get("like"));
		assertEquals("下午,", values.get("when"));
	}

	@Test
	public void aPhotoAndAPickedPictureJoinTheFormAndCanBeCleared() throws Exception {
		BaseActivity screen = HostTest.openGroup("专题");
		ActionView form = form(screen);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		after(form, "照片", 1).performClick();
		assertEquals(screen.getString(2131165372) + Environment.MEDIA_REMOVED, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		after(form, "照片", 1).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// Writes 5 bytes where the camera intent asked for output. The server records an upload as
		// name:size, which gives "camera.jpg:5".
		Files.write(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[5]);
		// The result carries no data intent, so the form has to take the photo from the output
		// file it named itself.
		shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ViewGroup photo = (ViewGroup) after(form, "照片", 2);
		assertEquals(View.VISIBLE, photo.getVisibility());

		// Creates the 3-byte file that the picker must list and that reaches the server as
		// "pic.png:3".
		Files.write(new File(Environment.getExternalStorageDirectory(), "pic.png").toPath(), new byte[3]);
		after(form, "图片", 1).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(3, pick.requestCode);
		// Robolectric does not run the started picker, so it is built here from the captured
		// intent.
		FileListActivity files = Robolectric.buildActivity(FileListActivity.class, pick.intent).setup().get();
		ListView list = (ListView) ((ViewGroup) files.findViewById(android.R.id.content)).getChildAt(0);
		int row = 0;
		while (!list.getAdapter().getItem(row).equals("pic.png")) {
			row++;
		}
		shadowOf(list).performItemClick(row);
		assertTrue(files.isFinishing());
		// Passes the picker's result code and intent back to the form, as the framework would.
		shadowOf(screen).receiveResult(pick.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		assertEquals(View.VISIBLE, after(form, "图片", 3).getVisibility());
		assertEquals(View.GONE, after(form, "图片", 2).getVisibility());
		((EditText) after(form, "称呼", 1)).setText("小李");
		int sent = backend.modules.forms.size();
		after(form, "提交", 0).performClick();
		HostTest.started(screen);
		// The photo and the picture themselves reach the server.
		assertEquals("camera.jpg:5", backend.modules.forms.get(sent).get("photo"));
		assertEquals("pic.png:3", backend.modules.forms.get(sent).get("image"));
		photo.getChildAt(1).performClick();
		assertEquals(View.GONE, photo.getVisibility());
		after(form, "图片", 4).performClick();
		assertEquals(View.GONE, after(form, "图片", 3).getVisibility());
		assertEquals(View.VISIBLE, after(form, "图片", 2).getVisibility());
	}

	@Test
	public void theFormKeepsItsEntriesWhenTheScreenIsRecreated() throws Exception {
		ActivityController<BaseActivity> controller = HostTest.openGroupController("专题");
		((EditText) after(form(controller.get()), "称呼", 1)).setText("老张");
		((Spinner) after(form(controller.get()), "话题", 1)).setSelection(1);
		// recreate() replaces the activity, so the form is looked up again through
		// controller.get(), because the old views belong to the destroyed screen.
		controller.recreate();
		assertEquals("老张", ((EditText) after(form(controller.get()), "称呼", 1)).getText().toString());
		assertEquals(1, ((Spinner) after(form(controller.get()), "话题", 1)).getSelectedItemPosition());
	}
}
