package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.MyApplication;
import cn.ralrotra.client2966092.component.LayoutRelative;
import cn.ralrotra.client2966092.view.ModulePageView;

/**
 * Loads a module page in the background, then opens it either as an activity or inside a
 * container.
 */
public final class ModuleOpenTask extends AsyncTask
{
  private ActionItem action;
  private InnerItem innerItem;
  private int mode;
  private String suffix;
  private Context context;
  private ModulePage page;
  private LoadingDialog progressDialog;
  private Intent intent;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;

  /**
	 *创建模块打开一个任务
   * @param context 上下文
   * @param action 执行活动
   * @param suffix 地址后缀
   * @param mode 执行模式 0 为 startActivity 打开, 1 为 startActivityForResult 打开, 小于 0 则放入容器
   * @param innerItem innerItem
   * @param container 放入的容器
   * @param layoutParams 容器大小
   * */
  public ModuleOpenTask(Context context, ActionItem action, String suffix, int mode, InnerItem innerItem, LayoutRelative container,RelativeLayout.LayoutParams layoutParams){
    this.context = context;
    this.action = action;
    this.mode = mode;
    this.innerItem = innerItem;
    this.container = container;
    this.layoutParams = layoutParams;
    this.suffix = suffix;

    // Shown from the constructor, so the task must be created on the UI thread. Every outcome in
    // onPostExecute dismisses it.
    this.progressDialog = LoadingDialog.create(context);//loading dialog
    this.progressDialog.show();
}

  /**
  *异步执行加载模板page
* */
  private ModulePage loadPage(){
	  // Any load error leaves page null, which onPostExecute reports with a generic message.
	  try {
		  // The suffix is appended directly to the action parameter.
		  page = ApiClient.loadModulePage(context, this.action.moduleUrl, this.action.actionParam+this.suffix);  
	  } catch (Exception e) {
		  e.printStackTrace();
	  }
	  return page;
  }
  
  /** The activity that shows an error: the context, or the one in front when opened from another context. */
  private Activity owner() {
	  return this.context instanceof Activity ? (Activity) this.context : MyApplication.currentActivity;
  }

  @Override
  protected Object doInBackground(Object[] params) {
	  return loadPage(); 
  }
  
  @Override
  protected void onPostExecute(Object result) {
	  if (page != null){
		  if (page.status.success)
		  {
			  // Modes 0 and 1 open BaseActivity. Mode 1 needs an Activity context and uses request
			  // code 60234.
			  if (this.mode >= 0)
			  {
				  //跳转Activtiy打开 
				  this.intent = new Intent(context, BaseActivity.class);
				  this.intent.putExtra("ModulePage", page);  //模块页面对象
				  this.intent.putExtra("ActionItem", action);
				  this.intent.putExtra("ZID", action.zid);
				  this.intent.putExtra("ActionID", action.actionId);//活动ID
				  this.intent.putExtra("SourceID", action.sourceId);//source ID
				  this.intent.putExtra("ActionParam", action.actionParam);
				  this.intent.putExtra("InnerItem", innerItem);
				  if (!action.keepHistory)
				  {
					  // This flag is applied only when the action does not keep history.
					  this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				  }
				  if (this.mode == 0)
				  {
					  // Mode 0 opens from a context that is not an Activity: a new task.
					  this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					  this.context.startActivity(this.intent);
				  }
				  if (this.mode == 1)
				  {
					  ((Activity)this.context).startActivityForResult(this.intent, 60234);
				  }
			  }else{
				  //容器打开
				  ModulePageView modulePageView = new ModulePageView(context);
				  // Container mode needs a BaseActivity context and a non-null container.
				  modulePageView.setLayoutParams(layoutParams);
				  modulePageView.bind((BaseActivity)context,action, page);
				  this.container.addView(modulePageView);
			  }
		  }else{
			  AlertHelper.showMessage(owner(), page.status.message, page.status);
		  }
	  }else{
		  AlertHelper.showMessage(owner(), this.context.getString(R.string.load_fail), null);
	  }
	  progressDialog.dismiss();
	  
	  super.onPostExecute(result);
  } 
  
}
