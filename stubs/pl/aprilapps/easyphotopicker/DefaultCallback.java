/*
 * Replacement for EasyImage's callback (the library is not served by the registries): what
 * EasyImage.handleActivityResult hands the picked or taken images to.
 */
package pl.aprilapps.easyphotopicker;

import java.io.File;
import java.util.List;

public abstract class DefaultCallback {

    public abstract void onImagesPicked(List<File> imagesFiles, EasyImage.ImageSource source, int type);
}
