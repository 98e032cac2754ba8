/*
 * Shows a module page as a scrolling screen: bind builds one layout that holds the page's modules
 * and puts it inside the scroll view.
 */
package cn.ralrotra.client2966092.view;

import android.content.Context;
import android.widget.ScrollView;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.component.ModulePageLayout;
import unnamed.ActionItem;
import unnamed.ModulePage;

/**
 * A module page as a screen: its blocks, scrolling.
 */
public final class ModulePageView extends ScrollView {

	public ModulePageView(Context context) {
		super(context);
	}

	/**
	 * Call this once, because a ScrollView takes only one direct child.
	 */
	public void bind(BaseActivity activity, ActionItem action, ModulePage page) {
		ModulePageLayout layout = new ModulePageLayout(activity);
		layout.addModules(page.modules);
		addView(layout);
	}
}
