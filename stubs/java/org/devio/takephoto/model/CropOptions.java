// Stands in for the TakePhoto library's crop settings; the app only names the type.
package org.devio.takephoto.model;

public class CropOptions {
}
