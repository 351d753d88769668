/*
 * Describes one product by its icon, numeric ID, name, namespace, model, version, URL and remark,
 * each read and written through a plain getter and setter. The setters do no validation and store
 * whatever is passed, including null. toString lists every field in declaration order, so a whole
 * instance can be logged in one line.
 */
package com.lormetia.curtain.bean.model;

public class ProductInfo {
    private String icon;
    /**
     * productId is a primitive int, so an instance whose ID was never set reads as 0 rather than
     * null, unlike the String fields.
     */
    private int productId;
    private String productName;
    private String nameSpace;
    private String productModel;
    private String version;
    private String url;
    private String remark;

    public String getIcon() {
        return icon;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getNameSpace() {
        return nameSpace;
    }

    public String getProductModel() {
        return productModel;
    }

    public String getVersion() {
        return version;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setNameSpace(String nameSpace) {
        this.nameSpace = nameSpace;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUrl() {
        return url;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        // A null string field prints as the word null inside the quotes, for example icon='null'.
        return "ProductInfo{" +
                "icon='" + icon + '\'' +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", nameSpace='" + nameSpace + '\'' +
                ", productModel='" + productModel + '\'' +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
