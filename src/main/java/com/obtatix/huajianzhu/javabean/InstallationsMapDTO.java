package com.obtatix.huajianzhu.javabean;

/**
 * One chosen installation of a model room's material delivery, in the form of AppearanceMapDTO.
 */
public class InstallationsMapDTO extends AppearanceMapDTO {
}
