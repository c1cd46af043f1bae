/*
 * Holds one customer contact as a boolean sex flag and four Strings, all filled through the single
 * constructor and changeable through setters.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**客户联系方式
 *
 */
public class CustomerContactList {
    //性别
    private boolean sex;
    //姓名
    private String name;
    //手机号
    private String phoneCall;
    //电话号码
    private String seatMachine;
    //微信号
    private String weChat;

    /**
     * The parameter order is sex, name, weChat, phoneCall, seatMachine, which differs from the
     * field order; because the last three are all Strings, a swapped call still compiles but
     * stores a value in the wrong field.
     */
    public CustomerContactList(boolean sex, String name, String weChat, String phoneCall, String seatMachine) {
        this.sex = sex;
        this.name = name;
        this.phoneCall = phoneCall;
        this.seatMachine = seatMachine;
        this.weChat = weChat;
    }

    /**
     * Returns the raw flag; this class does not fix which sex true stands for.
     */
    public boolean getSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneCall() {
        return phoneCall;
    }

    public void setPhoneCall(String phoneCall) {
        this.phoneCall = phoneCall;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getSeatMachine() {
        return seatMachine;
    }

    public void setSeatMachine(String seatMachine) {
        this.seatMachine = seatMachine;
    }
}
