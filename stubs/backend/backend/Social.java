package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's paths for comments, messages, posts, friend feed and share (issue 8): comments on
 * items and shops (a shop's comments wait for its owner's approval), likes, messages between users,
 * posts with their comment and share lists, the friend feed, people's pages and share requests.
 */
public final class Social {
	private static Social current;
	private final Backend backend;
	public final Accounts.Account shopOwner;
	public final Accounts.Account xiaoming;
	public final Accounts.Account xiaohong;
	public final ArrayList<Comment> comments = new ArrayList<Comment>();
	public final ArrayList<Message> messages = new ArrayList<Message>();
	/** Pictures sent in chats, by id: image path, title, description. */
	public final Map<Long, String[]> pictures = new HashMap<Long, String[]>();
	/** "userId:itemId:shopId" of each like. */
	public final ArrayList<String> likes = new ArrayList<String>();
	/** Posts by id: the HTML, then the comment and share rows as "title|summary"; the friend feed's posts have an author. */
	public final Map<Integer, Post> posts = new HashMap<Integer, Post>();
	/** The query of each share request. */
	public final ArrayList<Map<String, String>> shares = new ArrayList<Map<String, String>>();
	/** The words of each share form sent. */
	public final ArrayList<String> sent = new ArrayList<String>();
	private long nextId = 1;

	public static final class Comment {
		public long id;
		public long itemId;
		public long shopId;
		public long parentId;
		public long replyId;
		public long userId;
		public String content;
		public int replyCount;
		public boolean approved;
		public Date time = new Date();
		public String images = "";
	}

	public static final class Message {
		public long id;
		public long from;
		public long to;
		public String content;
		public long pictureId;
		public boolean read;
		public Date time;
	}

	public static final class Post {
		public String html;
		public final ArrayList<String> comments = new ArrayList<String>();
		public final ArrayList<String> shares = new ArrayList<String>();
		/** In the friend feed: the author, the kind (0 text, 1 pictures with captions, 2 link, 3 reply, 4 picture grid), pictures and texts ("a,b"). */
		public long userId;
		public int type;
		public String content;
		public String images;
		public String texts;
		public String reply;
		public Date time;
	}

	private Social(Backend backend) {
		this.backend = backend;
		shopOwner = backend.accounts.register("小店店主", "888888", "", "");
		xiaoming = backend.accounts.register("小明", "111111", "", "");
		xiaohong = backend.accounts.register("小红", "222222", "", "");
	}

	/** The state of the running stand-in. */
	public static Social get() {
		return current;
	}

	static void register(Backend backend) {
		Social social = new Social(backend);
		current = social;
		social.comment(social.xiaoming.userId, 1, 1, "东西很好，发货也快", true).images = "/img/c1.png";
		social.comment(social.xiaohong.userId, 1, 1, "颜色和图片一样", true);
		social.comment(social.xiaoming.userId, 0, 1, "店主很耐心", true).replyCount = 2;
		social.comment(social.xiaohong.userId, 0, 1, "发票怎么开？", false);
		Post post = new Post();
		post.html = "<b>新品上架</b><p>春季新款今天上架，欢迎选购。</p>";
		for (int i = 1; i <= 25; i++) {
			post.comments.add((i % 2 == 0 ? "小红" : "小明") + "|评论" + i);
		}
		post.shares.add("小明|转发了这条");
		social.posts.put(1, post);
		social.post(social.xiaoming, 0, "今天天气真好", "", "", "", 10);
		social.post(social.xiaohong, 1, "晒晒新买的", "/img/f1.png,/img/f2.png", "裙子,鞋子", "", 90);
		social.post(social.xiaoming, 2, "分享一个链接", "/img/f3.png", "春季穿搭指南", "", 300);
		social.post(social.xiaohong, 3, "同意！", "", "", "小明：这家店不错", 1440);
		social.post(social.xiaoming, 4, "九宫格", "/img/f4.png,/img/f5.png,/img/f6.png", "", "", 4320);
		// 小明 and 小红 follow each other: each sees the other's posts in the friend feed.
		AccountPaths.followersOf(social.xiaoming.userId).add(social.xiaohong.userId);
		AccountPaths.followersOf(social.xiaohong.userId).add(social.xiaoming.userId);
		social.pictures.put(7L, new String[] { "/img/pic7.png", "新款连衣裙", "红色 M 码" });
		backend.home.addMenu("ActionType", 1504, "Title", "消息");
		backend.home.addMenu("ActionType", 262, "Title", "好友动态");
		backend.home.addMenu("ActionType", 222, "Title", "店铺评论", "ActionParam", "&ItemID=0&ShopID=1");
		backend.home.addMenu("ActionType", 1500, "Title", "商品评论", "ActionParam", "&ItemID=1&ShopID=1");
		backend.home.addMenu("ActionType", 1502, "Title", "新品上架", "ActionID", 1);
		social.routes(backend);
	}

	/** A stored comment; a shop's comments wait for approval unless approved is set. */
	public synchronized Comment comment(long userId, long itemId, long shopId, String content, boolean approved) {
		Comment comment = new Comment();
		comment.id = nextId++;
		comment.userId = userId;
		comment.itemId = itemId;
		comment.shopId = shopId;
		comment.content = content;
		comment.approved = approved || itemId != 0;
		comments.add(comment);
		return comment;
	}

	/** A stored post of the friend feed, posted minutes ago. */
	public synchronized Post post(Accounts.Account author, int type, String content, String images, String texts, String reply, int minutesAgo) {
		Post post = new Post();
		post.userId = author.userId;
		post.type = type;
		post.content = content;
		post.images = images;
		post.texts = texts;
		post.reply = reply;
		post.time = new Date(new Date().getTime() - minutesAgo * 60000L);
		posts.put((int) nextId++, post);
		return post;
	}

	/** A stored message at the given time. */
	public synchronized Message message(long from, long to, String content, Date time, long pictureId) {
		Message message = new Message();
		message.id = nextId++;
		message.from = from;
		message.to = to;
		message.content = content;
		message.time = time;
		message.pictureId = pictureId;
		messages.add(message);
		return message;
	}

	private void routes(Backend backend) {
		backend.route("/weshop/shop/WsShopCommentList", request -> commentList(request, true));
		backend.route("/weshop/item/WsItemCommentList", request -> commentList(request, false));
		backend.route("/weshop/item/WsCommentAdd", this::addComment);
		backend.route("/weshop/item/WsCommentApproval", request -> {
			Comment comment = byId(request.intParam("commentId", 0));
			if (request.account() == null || comment == null) {
				return Xml.fail(comment == null ? "评论不存在" : "请先登录");
			}
			synchronized (this) {
				comment.replyCount++;
			}
			return Xml.ok("赞同成功");
		});
		backend.route("/weshop/item/WsCommentAudit", request -> {
			Comment comment = byId(request.intParam("commentId", 0));
			if (comment == null) {
				return Xml.fail("评论不存在");
			}
			if (request.account() == null || request.account().userId != shopOwner.userId) {
				return Xml.fail("只有店主可以审核评论");
			}
			comment.approved = true;
			return Xml.ok("已通过审核");
		});
		backend.route("/weshop/item/WsItemSupport", request -> {
			if (request.account() == null) {
				return Xml.fail("请先登录");
			}
			String like = request.account().userId + ":" + request.param("ItemID") + ":" + request.param("ShopID");
			synchronized (this) {
				if (!likes.contains(like)) {
					likes.add(like);
				}
			}
			return Xml.ok("谢谢支持").add("Liked", 1);
		});
		backend.route("/weshop/user/WsMsgList", this::history);
		backend.route("/weshop/user/WsMsgLastList", this::conversations);
		backend.route("/weshop/user/WsMsgAdd", request -> {
			Accounts.Account me = request.account();
			Accounts.Account other = backend.accounts.byId(request.intParam("UsrID", 0));
			if (me == null || other == null) {
				return Xml.fail(me == null ? "请先登录" : "用户不存在");
			}
			if (request.param("Msg").trim().length() == 0) {
				return Xml.fail("消息不能为空");
			}
			Message message = message(me.userId, other.userId, request.param("Msg"), new Date(), 0);
			return messageItem(Xml.ok("已发送").open("Item"), message.id, message, me.userId, "yyyy-MM-dd HH:mm").close("Item");
		});
		backend.route("/content/ContentList", request -> {
			Post post = posts.get(request.intParam("ActionID", 0));
			if (post == null) {
				return Xml.fail("内容不存在或已删除");
			}
			ArrayList<String> rows = request.intParam("Tab", 1) == 2 ? post.shares : post.comments;
			int page = request.intParam("CurrentPage", 1);
			int size = request.intParam("PageSize", 10);
			Xml xml = Xml.ok("").open("Data").open("Page").open("Items");
			for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
				String[] row = rows.get(i).split("\\|");
				xml.open("Item").add("Title", row[0]).add("Summary", row[1]).close("Item");
			}
			xml.close("Items");
			if (page * size < rows.size()) {
				xml.add("NextParam", "ActionID=" + request.param("ActionID") + "&Tab=" + request.param("Tab"));
			}
			return paging(xml.close("Page").close("Data"), page, (rows.size() + size - 1) / size);
		});
		backend.route("/weshop/user/WsFriendDynamic", request -> {
			if (request.account() == null) {
				return Xml.fail("请先登录");
			}
			// The posts of the people the user follows, newest first.
			long me = request.account().userId;
			ArrayList<Post> feed = new ArrayList<Post>();
			synchronized (this) {
				for (Post post : posts.values()) {
					if (AccountPaths.followersOf(post.userId).contains(me)) {
						feed.add(post);
					}
				}
			}
			feed.sort((a, b) -> b.time.compareTo(a.time));
			int page = request.intParam("CurrentPage", 1);
			int size = request.intParam("PageSize", 20);
			Xml xml = Xml.ok("").open("Items");
			for (int i = (page - 1) * size; i < Math.min(feed.size(), page * size); i++) {
				feedEntry(xml, feed.get(i));
			}
			return paging(xml.close("Items"), page, Math.max(1, (feed.size() + size - 1) / size));
		});
		backend.route("/weshop/user/WsUserDetail", request -> {
			Accounts.Account person = backend.accounts.byId(request.intParam("uid", 0));
			if (person == null) {
				return Xml.fail("用户不存在");
			}
			return Xml.ok("").add("Nickname", person.userName).add("AvatarUrl", "/img/avatar" + person.userId + ".png")
					.add("Intro", "我是" + person.userName).open("ActionItems")
					.action("ActionType", 1501, "Title", "发私信", "ActionParam", "UsrID=" + person.userId)
					.action("ActionType", 200009, "Title", "TA的主页", "ActionParam", "&hpUid=" + person.userId).close("ActionItems");
		});
		backend.route("/content/share2aiidnew", request -> {
			if (request.account() == null) {
				return Xml.fail("请先登录后再分享");
			}
			synchronized (this) {
				shares.add(new HashMap<String, String>(request.params));
			}
			// The share form: the words to send, which the user may change.
			return Xml.ok("分享内容已生成").add("SubmitUrl", "/content/ShareSubmit.aspx").open("Items").open("Item").add("Key", "content")
					.add("Type", "text").add("Title", "分享内容").add("Value", request.param("title")).close("Item").close("Items");
		});
		backend.route("/content/ShareSubmit", request -> {
			if (request.account() == null || request.param("content").trim().length() == 0) {
				return Xml.fail("分享内容不能为空");
			}
			synchronized (this) {
				sent.add(request.param("content"));
			}
			return Xml.ok("分享成功");
		});
	}

	private Xml commentList(Backend.Request request, boolean shop) {
		long shopId = request.intParam("ShopID", 0);
		long itemId = request.intParam("ItemID", 0);
		Accounts.Account viewer = request.account();
		ArrayList<Comment> shown = new ArrayList<Comment>();
		synchronized (this) {
			for (int i = comments.size() - 1; i >= 0; i--) {
				Comment c = comments.get(i);
				boolean mine = viewer != null && (viewer.userId == c.userId || viewer.userId == shopOwner.userId);
				if ((shop ? c.itemId == 0 && c.shopId == shopId : c.itemId == itemId) && (c.approved || mine)) {
					shown.add(c);
				}
			}
		}
		int page = request.intParam("CurrentPage", 1);
		int size = request.intParam("PageSize", 20);
		Xml xml = Xml.ok("").open("Comments");
		for (int i = (page - 1) * size; i < Math.min(shown.size(), page * size); i++) {
			comment(xml.open("Item"), shown.get(i), viewer).close("Item");
		}
		return paging(xml.close("Comments"), page, Math.max(1, (shown.size() + size - 1) / size));
	}

	private Xml addComment(Backend.Request request) {
		Accounts.Account author = request.account();
		if (author == null) {
			return Xml.fail("请先登录");
		}
		if (request.param("Content").trim().length() == 0) {
			return Xml.fail("评论内容不能为空");
		}
		Comment comment = comment(author.userId, request.intParam("ItemID", 0), request.intParam("ShopID", 0), request.param("Content"),
				author.userId == shopOwner.userId);
		comment.replyId = request.intParam("ReplyID", 0);
		comment.parentId = request.intParam("ParentID", 0) != 0 ? request.intParam("ParentID", 0) : comment.replyId;
		Comment replied = byId(comment.replyId);
		if (replied != null) {
			replied.replyCount++;
		}
		return comment(Xml.ok(comment.approved ? "评论成功" : "评论成功，审核后显示").open("Comment"), comment, author).close("Comment");
	}

	private Xml comment(Xml xml, Comment c, Accounts.Account viewer) {
		Accounts.Account author = backend.accounts.byId(c.userId);
		xml.add("CommentId", c.id).add("ParentId", c.parentId).add("UserId", c.userId).add("ReplyCount", c.replyCount)
				.add("Status", c.userId == shopOwner.userId ? 1 : 0).add("AvatarUrl", "/img/avatar" + c.userId + ".png")
				.add("Nickname", author.userName).add("Content", c.content)
				.add("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.time))
				.add("Approvable", !c.approved && viewer != null && viewer.userId == shopOwner.userId ? 1 : 0).open("Images");
		for (String image : c.images.split(",")) {
			if (image.length() > 0) {
				xml.open("Item").add("Url", image).add("SourceId", c.id).close("Item");
			}
		}
		return xml.close("Images");
	}

	private synchronized Comment byId(long id) {
		for (Comment c : comments) {
			if (c.id == id) {
				return c;
			}
		}
		return null;
	}

	/** The chat with UsrID, newest first; the other's messages are read now. */
	private Xml history(Backend.Request request) {
		Accounts.Account me = request.account();
		long other = request.intParam("UsrID", 0);
		if (me == null || backend.accounts.byId(other) == null) {
			return Xml.fail(me == null ? "请先登录" : "用户不存在");
		}
		ArrayList<Message> chat = new ArrayList<Message>();
		synchronized (this) {
			for (int i = messages.size() - 1; i >= 0; i--) {
				Message m = messages.get(i);
				if (m.from == me.userId && m.to == other || m.from == other && m.to == me.userId) {
					chat.add(m);
					m.read |= m.to == me.userId;
				}
			}
		}
		chat.sort((a, b) -> b.time.compareTo(a.time));
		int page = request.intParam("CurrentPage", 1);
		int size = request.intParam("PageSize", 10);
		Xml xml = Xml.ok("").open("Messages");
		ArrayList<Long> shownPictures = new ArrayList<Long>();
		for (int i = (page - 1) * size; i < Math.min(chat.size(), page * size); i++) {
			messageItem(xml.open("Item"), chat.get(i).id, chat.get(i), me.userId, "yyyy-MM-dd HH:mm").close("Item");
			shownPictures.add(chat.get(i).pictureId);
		}
		xml.close("Messages").open("Pictures");
		for (Map.Entry<Long, String[]> picture : pictures.entrySet()) {
			if (shownPictures.contains(picture.getKey())) {
				xml.open("Item").add("Id", picture.getKey()).add("ImageUrl", picture.getValue()[0]).add("Title", picture.getValue()[1])
						.add("Detail", picture.getValue()[2]).close("Item");
			}
		}
		return paging(xml.close("Pictures"), page, Math.max(1, (chat.size() + size - 1) / size));
	}

	/** One conversation per other user, latest first, with its unread count. */
	private Xml conversations(Backend.Request request) {
		Accounts.Account me = request.account();
		if (me == null) {
			return Xml.fail("请先登录");
		}
		LinkedHashMap<Long, Message> last = new LinkedHashMap<Long, Message>();
		HashMap<Long, Integer> unread = new HashMap<Long, Integer>();
		synchronized (this) {
			ArrayList<Message> sorted = new ArrayList<Message>(messages);
			sorted.sort((a, b) -> b.time.compareTo(a.time));
			for (Message m : sorted) {
				if (m.from == me.userId || m.to == me.userId) {
					long other = m.from == me.userId ? m.to : m.from;
					last.putIfAbsent(other, m);
					unread.merge(other, m.to == me.userId && !m.read ? 1 : 0, Integer::sum);
				}
			}
		}
		ArrayList<Long> others = new ArrayList<Long>(last.keySet());
		int page = request.intParam("CurrentPage", 1);
		int size = request.intParam("PageSize", 20);
		Xml xml = Xml.ok("").open("Items");
		for (int i = (page - 1) * size; i < Math.min(others.size(), page * size); i++) {
			Accounts.Account other = backend.accounts.byId(others.get(i));
			messageItem(xml.open("Item"), other.userId, last.get(other.userId), me.userId, "yyyy-MM-dd HH:mm:ss").add("Title", other.userName)
					.add("UnreadCount", unread.get(other.userId)).close("Item");
		}
		return paging(xml.close("Items"), page, Math.max(1, (others.size() + size - 1) / size));
	}

	private Xml messageItem(Xml xml, long id, Message m, long me, String timeFormat) {
		return xml.add("Id", id).add("UserId", m.from).add("FromOther", m.from != me ? 1 : 0).add("AvatarUrl", "/img/avatar" + m.from + ".png")
				.add("Content", m.content).add("TimeText", new SimpleDateFormat(timeFormat).format(m.time)).add("PictureId", m.pictureId);
	}

	/** A feed entry, with the time since it was posted. */
	private Xml feedEntry(Xml xml, Post post) {
		Accounts.Account author = backend.accounts.byId(post.userId);
		long minutes = (new Date().getTime() - post.time.getTime()) / 60000;
		xml.open("Item").add("Type", post.type).add("Nickname", author.userName).add("AvatarUrl", "/img/avatar" + author.userId + ".png")
				.add("Time", minutes < 60 ? minutes + "分钟前" : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前")
				.add("Content", post.content).add("CommentCount", post.comments.size()).add("Reply", post.reply).open("Images");
		for (String image : post.images.split(",")) {
			if (image.length() > 0) {
				xml.open("Item").add("Url", image).add("SourceId", "").close("Item");
			}
		}
		xml.close("Images").open("Texts");
		for (String text : post.texts.split(",")) {
			if (text.length() > 0) {
				xml.add("Item", text);
			}
		}
		return xml.close("Texts").action("ActionType", 1503, "Title", author.userName, "ActionParam", "uid=" + author.userId).close("Item");
	}

	private static Xml paging(Xml xml, int page, int pageCount) {
		return xml.open("PageInfo").add("CurrentPage", page).add("PageCount", pageCount).close("PageInfo");
	}
}
