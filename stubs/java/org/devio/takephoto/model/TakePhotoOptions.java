// Stands in for the TakePhoto library's picker options; the stand-in picker has no gallery to choose.
package org.devio.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
