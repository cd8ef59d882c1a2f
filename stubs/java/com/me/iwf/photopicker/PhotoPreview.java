// Stand-in for com.me.iwf.photopicker.PhotoPreview, a repackaged photo previewer (not served).
// The builder collects the photos and options; start(activity) opens PhotoPreviewActivity on the photos at the index.
package com.me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreview {
    public static final String EXTRA_PHOTOS = "photos";
    public static final String EXTRA_CURRENT_ITEM = "current_item";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ArrayList<String> photos = new ArrayList<>();
        private int currentItem;

        /** The photos (paths or URLs). */
        public Builder setPhotos(ArrayList<String> photos) {
            this.photos = photos;
            return this;
        }

        /** The index shown first. */
        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        /** Delete button of the previewer: the stand-in has none. */
        public Builder setShowDeleteButton(boolean value) {
            return this;
        }

        /** An option of the previewer whose meaning is not known: the stand-in ignores it. */
        public Builder c(boolean value) {
            return this;
        }

        /** Opens the preview. */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPreviewActivity.class);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            activity.startActivity(intent);
        }
    }
}
