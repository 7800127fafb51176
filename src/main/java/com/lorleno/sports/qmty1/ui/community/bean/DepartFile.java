package com.lorleno.sports.qmty1.ui.community.bean;

import java.io.File;
import java.io.Serializable;

public class DepartFile implements Serializable {
    public File file;
    public int partNumber;

    public File getFile() {
        return file;
    }

    public int getPartNumber() {
        return partNumber;
    }
    public DepartFile(File file, int partNumber) {
        this.file = file;
        this.partNumber = partNumber;
    }
}
