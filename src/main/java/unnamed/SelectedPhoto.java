/*
 * Parcelable, so picked photos can go through an Intent; writeToParcel writes id, type and status,
 * and createFromParcel reads them back in that same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo picked from the device's albums (type 1), by its MediaStore id; status 100 once uploaded.
 * The picked list ends with one entry of type 0, the cell that adds photos.
 */
public class SelectedPhoto implements Parcelable {
    /**
     * A MediaStore id kept as a string; PicUploadTask parses it as a long.
     */
    public String id;
    public int type;
    public int flag;
    public int status;

    public static final Parcelable.Creator<SelectedPhoto> CREATOR = new Parcelable.Creator<SelectedPhoto>() {
        public SelectedPhoto createFromParcel(Parcel in) {
            SelectedPhoto photo = new SelectedPhoto();
            photo.id = in.readString();
            photo.type = in.readInt();
            photo.status = in.readInt();
            return photo;
        }

        public SelectedPhoto[] newArray(int size) {
            return new SelectedPhoto[size];
        }
    };

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(type);
        out.writeInt(status);
    }
}
