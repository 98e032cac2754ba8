/*
 * Runs a chat screen over one conversation's history. setup inflates the layout, takes the first
 * page's result and pictures, fills the list at once, then attaches the scroll listener and fires
 * the read callback. Later pages arrive through setHistoryResult and onHistoryLoaded, which adds
 * their pictures and posts the list refresh to the main looper. Sending reports ACTION_SEND
 * through the send callback. The listener, runnable and adapter classes share the paging state,
 * times, messages and picture panel views through the static accessors.
 */
package cn.ralrotra.client2966092.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.ralrotra.client2966092.BaseActivity;
import cn.ralrotra.client2966092.R;
import cn.ralrotra.client2966092.component.MessageInputView;
import unnamed.ActionItem;
import unnamed.Callback;
import unnamed.CallbackAdapter;
import unnamed.DismissDialogClickListener;
import unnamed.EmptyClickListener;
import unnamed.LoadHistoryRunnable;
import unnamed.MessageAdapter;
import unnamed.SendMessageClickListener;
import unnamed.MessageItem;
import unnamed.MessageListScrollListener;
import unnamed.MessageResult;
import unnamed.PictureItem;
import unnamed.RefreshMessageListRunnable;
import unnamed.ResultCallback;
import unnamed.ResultCallbackAdapter;

/**
 * A chat with one user (action 1501, opened by MessageLoadTask with its first page): the history,
 * older pages at the top, sending, and the pictures of messages. Reading and sending tell the
 * recent list (60235) to reload.
 */
public final class WeShopMessageHistroyListView extends FrameLayout {
	/** The action code that a send reports. */
	public static final int ACTION_SEND = 4;
	/**
	 * Public and not assigned in this class; other code sets and reads it directly.
	 */
	public MessageAdapter adapter;
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<MessageItem> messages = new ArrayList<MessageItem>();
	/**
	 * Copy-on-write, so iterating it through getPictures sees a snapshot and does not throw
	 * ConcurrentModificationException if pictures are added meanwhile.
	 */
	private final CopyOnWriteArrayList<PictureItem> pictures = new CopyOnWriteArrayList<PictureItem>();
	private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * A single runnable for the view's whole life, handed out by getLoadRunnable.
	 */
	private final LoadHistoryRunnable loadRunnable = new LoadHistoryRunnable(this);
	/**
	 * Callback adapters built with this view: setup fires readCallback once, and onSending fires
	 * sendCallback.
	 */
	private final Callback readCallback = new CallbackAdapter(this);
	private final ResultCallback sendCallback = new ResultCallbackAdapter(this);
	private MessageResult historyResult;
	/**
	 * Volatile, so a change made through setLoading on one thread is seen on another.
	 */
	private volatile boolean loading;
	/**
	 * Starts at 1; nextPage raises it and setPage sets it outright.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * Set and read only through the accessors, and null until set.
	 */
	private String firstTime;
	private String lastTime;
	private ListView listView;
	private MessageInputView messageInput;
	private View picturePanel;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
	}

	/**
	 * Must run before any other method, because it sets the activity, views and first result those
	 * methods use.
	 */
	public void setup(BaseActivity activity, MessageResult message, ActionItem item) {
		this.activity = activity;
		actionItem = item;
		LayoutInflater.from(activity).inflate(R.layout.message_history, this);
		listView = (ListView) findViewById(R.id.message_history_list);
		messageInput = (MessageInputView) findViewById(R.id.message_input);
		picturePanel = findViewById(R.id.message_picture_panel);
		picturePanel.setOnClickListener(new EmptyClickListener(this));
		messageInput.setSendListener(new SendMessageClickListener(this));
		historyResult = message;
		// The first page's pictures are added before the list is filled.
		pictures.addAll(message.pictures);
		// Run directly rather than posted, so the first page is in the list before the scroll
		// listener is attached on the next line.
		new RefreshMessageListRunnable(this).run();
		listView.setOnScrollListener(new MessageListScrollListener(this));
		// Fired last, once the list shows the first page.
		readCallback.onFinish();
	}

	/** Keeps a loaded page's pictures and shows its messages. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
		// Reads historyResult, so setHistoryResult must be called with the new page first. The
		// pictures are added on the calling thread and the list refresh runs on the main looper.
		v.pictures.addAll(v.historyResult.pictures);
		v.uiHandler.post(new RefreshMessageListRunnable(v));
	}

	/** A message is on its way. */
	public static void onSending(WeShopMessageHistroyListView v) {
		// Passes ACTION_SEND to the send callback; nothing is sent from here.
		v.sendCallback.onAction(ACTION_SEND);
	}

	public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setTitle(R.string.mobile_application_dialogtitle).setMessage(message)
				.setPositiveButton(android.R.string.ok, new DismissDialogClickListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopMessageHistroyListView v) {
		return v.uiHandler;
	}

	public static ActionItem getActionItem(WeShopMessageHistroyListView v) {
		return v.actionItem;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPage(WeShopMessageHistroyListView v) {
		return v.page;
	}

	public static void setPage(WeShopMessageHistroyListView v, int page) {
		v.page = page;
	}

	public static void nextPage(WeShopMessageHistroyListView v) {
		// Raises the page by one without comparing it to pageCount.
		v.page++;
	}

	public static int getPageCount(WeShopMessageHistroyListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static Runnable getLoadRunnable(WeShopMessageHistroyListView v) {
		return v.loadRunnable;
	}

	public static MessageResult getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView v, MessageResult result) {
		v.historyResult = result;
	}

	public static ArrayList<MessageItem> getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static String getFirstTime(WeShopMessageHistroyListView v) {
		return v.firstTime;
	}

	public static void setFirstTime(WeShopMessageHistroyListView v, String time) {
		v.firstTime = time;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	public static MessageInputView getMessageInput(WeShopMessageHistroyListView v) {
		return v.messageInput;
	}

	/**
	 * Typed as Iterable, so callers can read the pictures but cannot add to them through this
	 * reference.
	 */
	public static Iterable<PictureItem> getPictures(WeShopMessageHistroyListView v) {
		return v.pictures;
	}

	public static View getPicturePanel(WeShopMessageHistroyListView v) {
		return v.picturePanel;
	}

	/**
	 * The picture panel views are looked up on each call rather than cached like the list and the
	 * input.
	 */
	public static ImageView getPictureImage(WeShopMessageHistroyListView v) {
		return (ImageView) v.findViewById(R.id.message_picture_image);
	}

	public static TextView getPictureTitle(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.message_picture_title);
	}

	public static TextView getPictureDetail(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.message_picture_detail);
	}

	public static View getCloseButton(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_picture_close);
	}

	public static View getArrowView(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_picture_arrow);
	}
}
