package cn.ralrotra.client2966092;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ActionItem;
import unnamed.OpenImageViewClickListener;

/**
 * A small dialog for an image source (the "SourceID" extra) that opens its images in the viewer.
 */
public class ImageViewDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_view_dialog);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setTitle(item == null ? "" : item.title);
		findViewById(R.id.viewer_open).setOnClickListener(new OpenImageViewClickListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.getIntent().getStringExtra("SourceID");
	}
}
