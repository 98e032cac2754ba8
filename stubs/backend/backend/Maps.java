package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's paths for map lists of places and their cards (issue 10): lists by MapID, each
 * place with its coordinates ("" when unknown), actions and card.
 */
public final class Maps {
	/** The state of the running stand-in. */
	public static Maps maps;
	public final Map<String, ArrayList<Place>> lists = new HashMap<String, ArrayList<Place>>();
	public final Map<String, Place> places = new HashMap<String, Place>();

	/** A place: where it is, its card, and its actions as name/value pairs. */
	public static final class Place {
		public final String id, title, latitude, longitude, address, summary, phone;
		public final Object[][] actions;

		public Place(String id, String title, String latitude, String longitude, String address, String summary, String phone,
				Object[]... actions) {
			this.id = id;
			this.title = title;
			this.latitude = latitude;
			this.longitude = longitude;
			this.address = address;
			this.summary = summary;
			this.phone = phone;
			this.actions = actions;
		}
	}

	static void register(Backend backend) {
		Maps maps = new Maps();
		Maps.maps = maps;
		Object[] card = { "ActionType", 16, "Title", "门店名片", "IsDefault", 1 };
		Object[] offers = { "ActionType", 1600, "Title", "店内活动" };
		maps.add("1", new Place("1", "总部（地址待定）", "", "", "待定", "总部即将开业。", "4000000000", card));
		maps.add("1", new Place("2", "人民广场店", "31.2304", "121.4737", "黄浦区人民大道 100 号", "地铁站旁，营业至 22:00。", "02161230001",
				offers, card));
		maps.add("1", new Place("3", "陆家嘴店", "31.2397", "121.4998", "浦东新区陆家嘴环路 200 号", "江景门店，可预约。", "02161230002", card));
		maps.add("1", new Place("4", "徐家汇店", "31.1955", "121.4365", "徐汇区漕溪北路 300 号", "商场三楼。", "02161230003", offers));
		backend.route("/content/MapList", request -> {
			ArrayList<Place> list = maps.lists.get(request.param("MapID"));
			if (list == null) {
				return Xml.fail("没有这个地图");
			}
			Xml xml = Xml.ok("门店列表").open("Items");
			for (Place place : list) {
				xml.open("Item").open("Content").open("MapInfo").add("PlaceId", place.id).add("Latitude", place.latitude)
						.add("Longitude", place.longitude).add("Title", place.title).close("MapInfo").close("Content").open("Actions");
				for (Object[] action : place.actions) {
					xml.action(action);
				}
				xml.close("Actions").close("Item");
			}
			return xml.close("Items");
		});
		backend.route("/content/MapCard", request -> {
			Place place = maps.places.get(request.param("PlaceID"));
			if (place == null) {
				return Xml.fail("没有这个门店");
			}
			return Xml.ok("门店名片").add("ImageUrl", "/img/place" + place.id + ".png").add("Name", place.title).add("Address", place.address)
					.add("Summary", place.summary).add("Phone", place.phone);
		});
		backend.home.addGroup("门店地图", new Object[] { "ActionType", 1700, "Title", "门店地图", "ActionParam", "MapID=1" });
		backend.home.addGroup("谷歌地图", new Object[] { "ActionType", 1701, "Title", "谷歌地图", "ActionParam", "MapID=1" });
	}

	/** Adds a place to a map list (a new list when there is none). */
	public void add(String mapId, Place place) {
		if (!lists.containsKey(mapId)) {
			lists.put(mapId, new ArrayList<Place>());
		}
		lists.get(mapId).add(place);
		places.put(place.id, place);
	}
}
