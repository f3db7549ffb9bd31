package com.norrerel.cocolife.entity;

/**
 * A function entry of the me page: icon (mipmap name), label and an optional description.
 */
public class EntityHomeModule {
    private int moduleId;
    /**
     * This is a mipmap name, not a resource id; whoever shows the module resolves it.
     */
    private String imageResourceIdName;
    private String moduleName;
    private String moduleDesc;

    /**
     * moduleDesc stays null until setModuleDesc is called.
     */
    public EntityHomeModule(int moduleId, String imageResourceIdName, String moduleName) {
        this.moduleId = moduleId;
        this.imageResourceIdName = imageResourceIdName;
        this.moduleName = moduleName;
    }

    public String getImageResourceIdName() { return imageResourceIdName; }
    public String getModuleName() { return moduleName; }
    public String getModuleDesc() { return moduleDesc; }
    public void setModuleDesc(String moduleDesc) { this.moduleDesc = moduleDesc; }
}
