// Stands in for the TakePhoto library's activity base: gives getTakePhoto() and receives the pick results.
package org.devio.takephoto.app;

import android.support.v4.app.FragmentActivity;

import org.devio.takephoto.model.TResult;

public class TakePhotoFragmentActivity extends FragmentActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }
}
