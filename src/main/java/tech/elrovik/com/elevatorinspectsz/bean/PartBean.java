/*
 * Describes one spare part: identifiers, type, cycle data, model, brand, provider, price, serial
 * numbers and quantities, all stored as strings except the int type code. It implements
 * Serializable with only String and int fields, so default Java serialization covers every field.
 * Accessors store and return values unchanged; no method converts the numeric-looking strings or
 * keeps them consistent with each other.
 */
package tech.elrovik.com.elevatorinspectsz.bean;

import java.io.Serializable;

public class PartBean implements Serializable {

    private String sparePartsId;
    private String spareName;
    private String id;
    private String spareType;
    private String spareTypeName;
    /**
     * Starts as the text "0", not null, so a part whose quantity was never set still gives a
     * parseable quantity; no setter checks that later values are numeric.
     */
    private String quantity = "0";
    /**
     * An int with no initializer, so an unset part has type 0, the first code in the list beside
     * it; setType accepts any int, including codes outside that list.
     */
    private int type; // 0== 选择电梯故障配件 1=已使用配件 2=故障配件 3=显示电梯配件 4=报价页面选择配件
    private String cycleDescribes;
    /**
     * serviceCycle, cycleDescribes and cycleDescribesName are stored independently; setting the
     * code does not update its name.
     */
    private String serviceCycle;
    private String cycleDescribesName;
    private String model;
    private String brand;
    private String providerName;
    /**
     * The price is kept as text, so any arithmetic on it needs parsing by the caller, and an empty
     * or null value must be handled there.
     */
    private String salesPrice;
    private String serialNum;
    /**
     * availableQuantity and quantity are separate strings; nothing here stops quantity from
     * exceeding availableQuantity.
     */
    private String availableQuantity;
    /**
     * spareSerial and serialNum are two distinct fields with separate accessors; neither is copied
     * from the other.
     */
    private String spareSerial;



    public String getSpareSerial() {
        return spareSerial;
    }

    public void setSpareSerial(String spareSerial) {
        this.spareSerial = spareSerial;
    }

    public String getCycleDescribesName() {
        return cycleDescribesName;
    }

    public void setCycleDescribesName(String cycleDescribesName) {
        this.cycleDescribesName = cycleDescribesName;
    }

    public String getCycleDescribes() {
        return cycleDescribes;
    }

    public void setCycleDescribes(String cycleDescribes) {
        this.cycleDescribes = cycleDescribes;
    }

    public String getServiceCycle() {
        return serviceCycle;
    }

    public void setServiceCycle(String serviceCycle) {
        this.serviceCycle = serviceCycle;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getSparePartsId() {
        return sparePartsId;
    }

    public void setSparePartsId(String sparePartsId) {
        this.sparePartsId = sparePartsId;
    }

    public String getSpareType() {
        return spareType;
    }

    public void setSpareType(String spareType) {
        this.spareType = spareType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getSpareTypeName() {
        return spareTypeName;
    }

    public void setSpareTypeName(String spareTypeName) {
        this.spareTypeName = spareTypeName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSpareName() {
        return spareName;
    }

    public void setSpareName(String spareName) {
        this.spareName = spareName;
    }

    public String getSalesPrice() {
        return salesPrice;
    }

    public void setSalesPrice(String salesPrice) {
        this.salesPrice = salesPrice;
    }
}
