/*
 * Holds one place of the city picker and can travel both as a Parcelable and as a Serializable;
 * the parcel carries only the id, then the name.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A province, city or district of the city picker.
 */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name;

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		public CityItem createFromParcel(Parcel in) {
			CityItem city = new CityItem();
			city.id = in.readInt();
			city.name = in.readString();
			return city;
		}

		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};

	public CityItem() {
	}

	public CityItem(ResponseNode node) {
		id = node.getInt("Id");
		name = node.getString("Name");
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Fields are written in the order the creator reads them back; changing one order alone breaks
	 * unparceling.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(id);
		out.writeString(name);
	}
}
