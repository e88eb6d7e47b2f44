package model;

/**
 * One album of the "My Work" gallery: a folder under StatusSaver, its name, how many entries it
 * holds and the file shown as its thumbnail.
 */
public class FolderItem {
    private String folderPath;
    private String foldername;
    private String totalItem;
    private String folderImage;

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public String getFoldername() {
        return foldername;
    }

    public void setFoldername(String foldername) {
        this.foldername = foldername;
    }

    public String getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(String totalItem) {
        this.totalItem = totalItem;
    }

    public String getFolderImage() {
        return folderImage;
    }

    public void setFolderImage(String folderImage) {
        this.folderImage = folderImage;
    }
}
