/*
 * Holds one employee's performance figures and rank as plain stored values, with nothing computed
 * between them.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PerformanceBean {

    /**
     * EmployeeName : 2222
     * Performance : 555
     * BillCount : 22232
     * AchievementDiff : 4947162
     * AchievementPlace : 2
     */

    private double AchievementDiff;//欠目标差额度数
    private double Performance; //业绩量
    /**
     * This is a count but is stored as a double. Casting 22232.0 to int gives 22232, while a value
     * such as 2.7 truncates to 2.
     */
    private double BillCount;//成交单数
    /**
     * This is a primitive int, so an unset rank reads 0 and cannot be told apart from an explicit
     * 0.
     */
    private int AchievementPlace;//业绩名次
    private String EmployeeName;//员工名称

    public double getAchievementDiff() {
        return AchievementDiff;
    }

    public void setAchievementDiff(double AchievementDiff) {
        this.AchievementDiff = AchievementDiff;
    }

    public double getPerformance() {
        return Performance;
    }

    public void setPerformance(double Performance) {
        this.Performance = Performance;
    }

    public double getBillCount() {
        return BillCount;
    }

    public void setBillCount(double BillCount) {
        this.BillCount = BillCount;
    }

    public int getAchievementPlace() {
        return AchievementPlace;
    }

    public void setAchievementPlace(int AchievementPlace) {
        this.AchievementPlace = AchievementPlace;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String EmployeeName) {
        this.EmployeeName = EmployeeName;
    }
}
