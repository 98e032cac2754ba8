/*
 * Builds a form from a ShareResponse's items, one title plus one widget group per item, then a
 * submit button, and sends the values on a worker thread. Text and select widgets are kept in
 * fields, check-box choices arrive in checkValues, and a camera photo and a picked file are held
 * as URIs set through onActivityResult. On submit all values are URL-encoded into one query, both
 * files go along, and the answer is shown on the view's thread.
 */
package cn.ralrotra.client2966092.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import unnamed.ActionCallback;
import unnamed.ActivityResultListener;
import unnamed.AlertHelper;
import unnamed.ApiClient;
import unnamed.CameraListener;
import unnamed.CheckChangeListener;
import unnamed.CheckInfo;
import unnamed.CheckTag;
import unnamed.CheckValue;
import unnamed.ClearImageListener;
import unnamed.ClearPhotoListener;
import unnamed.FieldHolder;
import unnamed.InputEditorListener;
import unnamed.LoadingDialog;
import unnamed.PickFileListener;
import unnamed.SaveStateListener;
import unnamed.ShareResponse;

/**
 * An action form (the share form among them): text, select and check fields, a photo from the
 * camera and a picture from the files; sent to the form's server path, whose answer may open the
 * next page.
 */
public final class ActionView extends LinearLayout implements ActivityResultListener, View.OnClickListener {
	private BaseActivity activity;
	private ShareResponse form;
	/**
	 * Text and select widgets in form order; these are the values sent besides checks and files.
	 */
	private final ArrayList<FieldHolder> fields = new ArrayList<FieldHolder>();
	private final ArrayList<CheckValue> checkValues = new ArrayList<CheckValue>();
	/**
	 * Key of the last photo item; with photoUri it names the photo file on submit.
	 */
	private String photoKey;
	private Uri photoUri;
	private final PhotoHolder photoHolder = new PhotoHolder();
	/**
	 * Key of the last file item, paired with imageUri.
	 */
	private String imageKey;
	private Uri imageUri;
	private ImageView imageView;
	private TextView placeholderView;

	/** The camera photo's preview and the row that holds it. */
	public static final class PhotoHolder {
		public ImageView image;
		public View container;
	}

	public ActionView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setup(BaseActivity activity, ShareResponse form) {
		this.activity = activity;
		this.form = form;
		// When the activity has saved state, each text field takes its saved value under the
		// item's key and each select its saved index, 0 when absent; otherwise they take the
		// item's value and the first option.
		Bundle saved = activity.savedState;
		for (CheckInfo info : form.items) {
			TextView title = new TextView(activity);
			title.setText(info.title);
			addView(title);
			if (info.type.equals("text")) {
				EditText edit = new EditText(activity);
				edit.setText(saved == null ? info.value : saved.getString(info.key, info.value));
				edit.setOnEditorActionListener(new InputEditorListener(this));
				addField(edit, info);
			} else if (info.type.equals("select")) {
				Spinner spinner = new Spinner(activity);
				spinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, info.options));
				spinner.setSelection(saved == null ? 0 : saved.getInt(info.key));
				addField(spinner, info);
			} else if (info.type.equals("check")) {
				// Check boxes are not added to fields; their choices are read only from
				// checkValues when sending.
				for (String option : info.options) {
					CheckBox box = new CheckBox(activity);
					box.setText(option);
					box.setTag(new CheckTag(option));
					box.setOnCheckedChangeListener(new CheckChangeListener(this, info));
					addView(box);
				}
			} else if (info.type.equals("photo")) {
				photoKey = info.key;
				addView(button(R.string.take_photo, new CameraListener(this)));
				LinearLayout row = new LinearLayout(activity);
				photoHolder.image = new ImageView(activity);
				row.addView(photoHolder.image, new LayoutParams(activity.screenWidth / 4, activity.screenWidth / 4));
				row.addView(button(R.string.clear, new ClearPhotoListener(this)));
				// Hidden until setPhotoUri receives a photo.
				row.setVisibility(GONE);
				photoHolder.container = row;
				addView(row);
			} else if (info.type.equals("file")) {
				imageKey = info.key;
				addView(button(R.string.pick_file, new PickFileListener(this)));
				placeholderView = new TextView(activity);
				placeholderView.setText(R.string.no_file);
				addView(placeholderView);
				imageView = new ImageView(activity);
				imageView.setVisibility(GONE);
				addView(imageView, new LayoutParams(activity.screenWidth / 4, activity.screenWidth / 4));
				addView(button(R.string.clear, new ClearImageListener(this)));
			}
		}
		addView(button(R.string.submit, this));
		// Hooks the view into the activity's result and save-state callbacks.
		activity.addResultListener(this);
		activity.addSaveStateCallback(new SaveStateListener(this));
	}

	private void addField(View view, CheckInfo info) {
		fields.add(new FieldHolder(view, info));
		addView(view);
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(activity);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Sends the form. */
	@Override
	public void onClick(View v) {
		StringBuilder values = new StringBuilder();
		for (FieldHolder field : fields) {
			String value = field.view instanceof EditText ? ((EditText) field.view).getText().toString()
					: String.valueOf(((Spinner) field.view).getSelectedItem());
			// Each value becomes &key=value with the value URL-encoded, so a field keyed name
			// holding "a b" adds "&name=a+b"; the query thus starts with '&'.
			values.append('&').append(field.info.key).append('=').append(URLEncoder.encode(value));
		}
		for (CheckValue check : checkValues) {
			values.append('&').append(check.key).append('=').append(URLEncoder.encode(check.values));
		}
		// The camera's photo and the picked picture go as files.
		final HashMap<String, File> files = new HashMap<String, File>();
		// Only files that were set are sent, under the keys of their photo or file items.
		if (photoUri != null) {
			files.put(photoKey, new File(photoUri.getPath()));
		}
		if (imageUri != null) {
			files.put(imageKey, new File(imageUri.getPath()));
		}
		final String query = values.toString();
		final LoadingDialog dialog = LoadingDialog.create(activity);
		dialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				ShareResponse answer = null;
				try {
					// Any failure leaves answer null, which showAnswer reports as a load failure.
					answer = ApiClient.submitForm(activity, form.submitUrl, query, files);
				} catch (Exception e) {
					ApiClient.logError("ActionView", "form not sent", e);
				}
				final ShareResponse sent = answer;
				// The dialog and the result are handled through the view's post, back on its UI
				// thread.
				post(new Runnable() {
					@Override
					public void run() {
						dialog.dismiss();
						showAnswer(sent);
					}
				});
			}
		}).start();
	}

	private void showAnswer(ShareResponse answer) {
		// There are three outcomes: no answer gives the load-fail message, a failed status shows
		// the server's message with its status, and success shows a toast and hands the answer on.
		if (answer == null) {
			AlertHelper.showMessage(activity, activity.getString(R.string.load_fail), null);
		} else if (!answer.status.success) {
			AlertHelper.showMessage(activity, answer.status.message, answer.status);
		} else {
			Toast.makeText(activity, answer.status.message, Toast.LENGTH_SHORT).show();
			new ActionCallback(this, answer).onRefresh();
		}
	}

	/** The camera's photo (request 1) and the picked file (request 3). */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results change nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == 1) {
			// The camera photo is read from a fixed camera.jpg under the app's folder in external
			// storage, not from the returned intent.
			setPhotoUri(this, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/data/" + activity.getPackageName()
					+ "/files/camera.jpg")));
		} else if (requestCode == 3) {
			setImageUri(this, data.getData());
		}
	}

	public static BaseActivity getHostActivity(ActionView view) {
		return view.activity;
	}

	public static ArrayList<CheckValue> checkValues(ActionView view) {
		return view.checkValues;
	}

	public static ArrayList<FieldHolder> fields(ActionView view) {
		return view.fields;
	}

	public static View imageView(ActionView view) {
		return view.imageView;
	}

	public static View placeholderView(ActionView view) {
		return view.placeholderView;
	}

	public static PhotoHolder photoHolder(ActionView view) {
		return view.photoHolder;
	}

	public static void setPhotoUri(ActionView view, Uri uri) {
		view.photoUri = uri;
		// A null uri only clears the stored value; the preview and its row keep their current
		// state.
		if (uri != null) {
			view.photoHolder.image.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
			view.photoHolder.container.setVisibility(VISIBLE);
		}
	}

	public static void setImageUri(ActionView view, Uri uri) {
		view.imageUri = uri;
		if (uri != null) {
			// Decodes the picture from the uri's path, then shows it in place of the no-file text.
			view.imageView.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
			view.imageView.setVisibility(VISIBLE);
			view.placeholderView.setVisibility(GONE);
		}
	}
}
