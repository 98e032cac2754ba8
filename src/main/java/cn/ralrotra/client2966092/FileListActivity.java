/*
 * Browses folders from the external storage root in one ListView. show lists a folder and keeps it
 * with its files; a click shows a clicked folder or returns a clicked file's Uri; back climbs one
 * level until the root. The files array and the adapter's names share indexes, so the clicked
 * position picks the file.
 */
package cn.ralrotra.client2966092;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

/**
 * Picks a file from the storage card: a folder opens, a file goes back as the result's data.
 */
public class FileListActivity extends Activity implements AdapterView.OnItemClickListener {
	private final File root = Environment.getExternalStorageDirectory();
	private File folder;
	private File[] files;
	private ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		list = new ListView(this);
		list.setOnItemClickListener(this);
		setContentView(list);
		show(root);
	}

	private void show(File folder) {
		this.folder = folder;
		files = folder.listFiles();
		// listFiles returns null for an unreadable folder; an empty array then shows an empty
		// list.
		if (files == null) {
			files = new File[0];
		}
		// Sorted before the names are built, so list positions match array indexes.
		Arrays.sort(files);
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			// Folders get a trailing slash, so a folder named Music shows as "Music/".
			names[i] = files[i].getName() + (files[i].isDirectory() ? "/" : "");
		}
		setTitle(folder.getPath());
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (files[position].isDirectory()) {
			show(files[position]);
		} else {
			setResult(RESULT_OK, new Intent().setData(Uri.fromFile(files[position])));
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back leaves the screen only at the root; anywhere deeper it shows the parent folder.
		if (folder.equals(root)) {
			super.onBackPressed();
		} else {
			show(folder.getParentFile());
		}
	}
}
