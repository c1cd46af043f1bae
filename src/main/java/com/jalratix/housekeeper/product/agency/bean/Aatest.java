/*
 * Holds a flag, an error message, a run time string and a list of per-employee rows, each row
 * carrying a number, a name, a department name and a double Performance value. Both the outer
 * object and the nested ResultBean are plain holders, read and written only through their getters
 * and setters.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class Aatest {

    private boolean Flag;
    private String ErrorMsg;
    private String RunTime;
    /**
     * Starts as null, and setResult stores the list by reference, so a caller that keeps the list
     * it passed can still change what getResult returns.
     */
    private List<ResultBean> Result;

    public boolean isFlag() {
        return Flag;
    }

    public void setFlag(boolean Flag) {
        // The this qualifier is required because the parameter shadows the field; a bare Flag =
        // Flag would assign the parameter to itself and leave the field false.
        this.Flag = Flag;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public String getRunTime() {
        return RunTime;
    }

    public void setRunTime(String RunTime) {
        this.RunTime = RunTime;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    public static class ResultBean {

        private String EmployeeNo;
        private String EmployeeName;
        private String DeptName;
        private double Performance;

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
        }

        public String getEmployeeNo() {
            return EmployeeNo;
        }

        public void setEmployeeNo(String EmployeeNo) {
            this.EmployeeNo = EmployeeNo;
        }

        public String getDeptName() {
            return DeptName;
        }

        public void setDeptName(String DeptName) {
            this.DeptName = DeptName;
        }

        public double getPerformance() {
            return Performance;
        }

        public void setPerformance(double Performance) {
            this.Performance = Performance;
        }
    }
}
