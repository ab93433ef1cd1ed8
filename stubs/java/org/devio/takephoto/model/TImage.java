// Stands in for the TakePhoto library's picked-image record.
package org.devio.takephoto.model;

public class TImage {
    public enum FromType {
        CAMERA, OTHER
    }

    private final String originalPath;
    private String compressPath;

    private TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /**
     * fromType is dropped, whereas the library's TImage keeps it.
     */
    public static TImage of(String path, FromType fromType) {
        return new TImage(path);
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
