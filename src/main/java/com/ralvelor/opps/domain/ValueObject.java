/*
 * Serializable base for data beans that adds reflective debugging output, in-place cleanup of
 * String fields, and paging and ordering values. The two printers walk the runtime class and its
 * superclasses, collecting declared fields until they reach a class whose name ends in "Object",
 * then read each field by reflection. An instance of ValueObject itself therefore lists no fields.
 * The four cleanup methods touch only the fields declared on the runtime class itself. Every
 * reflective method swallows its exception, printing the stack trace and logging the message at
 * debug level.
 */
package com.ralvelor.opps.domain;

import java.io.Serializable;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValueObject implements Serializable {

    private static final long serialVersionUID = 2473272572839691729L;
    /**
     * Built per instance from the runtime class, so output from these helpers is logged under the
     * subclass's name.
     */
    protected Logger log = LoggerFactory.getLogger(getClass());
    /**
     * When false, printEachPropertyValue falls back to Object.toString instead of listing fields.
     */
    private boolean enableDebug = true;
    private int startRecord;// 开始记录数
    private int pageSize;// 分页大小
    private String orderBy;

    /**
     * Object.clone gives a shallow copy only if the runtime class implements Cloneable; otherwise
     * the exception is caught and null is returned.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * 名称: public String toString()
     * 描述: 重写采用调用printEachPropertyValue
     * @return
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // printEachPropertyValue prints in both of its branches, so every toString call writes to
        // standard output.
        return printEachPropertyValue();
    }

    /**
     * Builds a multi-line listing with one "name = value" line per collected field, placed between
     * a header and a footer that name the runtime class, then prints it and returns it.
     */
    public String printEachPropertyValue() {
        String ret = "";
        if (!enableDebug) {
            ret = super.toString();
            System.out.println(ret);
            return ret;

        }
        ret = "<-----\ufffd\ufffd\u02bc" + getClass().getName() + "\ufffd\u05b6\ufffd\ufffd\ufffd\ufffd\u05b5-----";
        ArrayList fieldlist = new ArrayList();
        try {
            // walk up the class hierarchy until a class whose name ends with "Object"
            Object o = this;
            java.lang.reflect.Field[] fieldArray = null;
            // For SeatPrice the loop adds its seven declared fields, then instantiates
            // ValueObject, sees a name ending in "Object" and stops, so ValueObject's own fields
            // never appear.
            while (!o.getClass().getName().endsWith("Object")) {
                fieldArray = o.getClass().getDeclaredFields();
                for (int i = 0; i < fieldArray.length; i++) {
                    fieldlist.add(fieldArray[i]);
                }
                // Stepping up requires each superclass to have an accessible no-argument
                // constructor. If that fails, control jumps to the catch and skips the listing
                // loop, so only the header and footer are returned.
                o = o.getClass().getSuperclass().newInstance();
            }
            for (int i = 0; i < fieldlist.size(); i++) {
                ((java.lang.reflect.Field) fieldlist.get(i)).setAccessible(true);
                // String concatenation renders a null field as "null".
                ret += "\n" + ((java.lang.reflect.Field) fieldlist.get(i)).getName() + " = " + ((java.lang.reflect.Field) fieldlist.get(i)).get(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.debug(e.getMessage());
        }
        ret += "\n-----\ufffd\ufffd\ufffd\ufffd" + getClass().getName() + "\ufffd\u05b6\ufffd\ufffd\ufffd\ufffd\u05b5----->";
        System.out.println(ret);
        return ret;
    }

    /**
     * Collects fields the same way but returns them on one line as name=value pairs, each followed
     * by '#', such as "seats=5#discount=null#". There is no header and no printing, and a failure
     * while collecting fields leaves the result empty.
     */
    public String formatToString() {
        String ret = "";
        ArrayList fieldlist = new ArrayList();
        try {

            Object o = this;
            java.lang.reflect.Field[] fieldArray = null;
            while (!o.getClass().getName().endsWith("Object")) {
                fieldArray = o.getClass().getDeclaredFields();
                for (int i = 0; i < fieldArray.length; i++) {
                    fieldlist.add(fieldArray[i]);
                }
                o = o.getClass().getSuperclass().newInstance();
            }
            for (int i = 0; i < fieldlist.size(); i++) {
                ((java.lang.reflect.Field) fieldlist.get(i)).setAccessible(true);
                ret += ((java.lang.reflect.Field) fieldlist.get(i)).getName() + "=" + ((java.lang.reflect.Field) fieldlist.get(i)).get(this) + "#";
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.debug(e.getMessage());
        }
        return ret;
    }

    /**
     * 名称: public void trimEachStringValue()
     * 描述: 去掉所有string型属性首尾的空格
     */
    public void trimEachStringValue() {
        // Reads only fields declared on the runtime class, not inherited ones. Null fields are
        // skipped, and values whose class name contains "String" are trimmed, so " 5 " becomes
        // "5". An exception ends the loop and leaves the later fields as they were.
        Class c = this.getClass();
        java.lang.reflect.Field[] f = c.getDeclaredFields();
        try {
            for (int i = 0; i < f.length; i++) {

                f[i].setAccessible(true);
                if (f[i].get(this) == null)
                    continue;
                if (f[i].get(this).getClass().getName().indexOf("String") >= 0) {
                    f[i].set(this, ((String) f[i].get(this)).trim());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.debug(e.getMessage());
        }
    }

    /**
     * 名称: public void nullConvertEmpty()
     * 描述: 系统级所有是null属性全置空
     */
    public void nullConvertEmpty() {
        // Chooses fields by declared type name. A null value, or one that trims to the text "null"
        // such as " null ", becomes an empty string; other values are left untrimmed.
        Class c = this.getClass();
        java.lang.reflect.Field[] f = c.getDeclaredFields();
        try {
            for (int i = 0; i < f.length; i++) {

                f[i].setAccessible(true);
                if (f[i].getType().getName().indexOf("String") >= 0) {
                    if (f[i].get(this) == null || (((String) f[i].get(this)).trim()).equals("null")) {
                        f[i].set(this, "");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.debug(e.getMessage());
        }
    }

    /**
     * 名称: public void nullConvertSpace()
     *  描述: 系统级所有是null属性全置空格
     */
    public void nullConvertSpace() {
        // Only null String-typed fields change, each becoming a single space; empty and non-empty
        // values stay as they are.
        Class c = this.getClass();
        java.lang.reflect.Field[] f = c.getDeclaredFields();
        try {
            for (int i = 0; i < f.length; i++) {

                f[i].setAccessible(true);
                if (f[i].getType().getName().indexOf("String") >= 0) {
                    if (f[i].get(this) == null) {
                        f[i].set(this, " ");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.debug(e.getMessage());
        }
    }

    /**
     * 名称: public void spaceConvertNull()
     *  描述: 系统级所有是空串的属性将转换为null
     */
    public void spaceConvertNull() {
        // Only values equal to the empty string become null; a single space, as written by
        // nullConvertSpace, stays.
        Class c = this.getClass();
        java.lang.reflect.Field[] f = c.getDeclaredFields();
        try {
            for (int i = 0; i < f.length; i++) {

                f[i].setAccessible(true);
                if (f[i].getType().getName().indexOf("String") >= 0) {
                    if (f[i].get(this) != null) {
                        if (f[i].get(this).equals("")) {
                            f[i].set(this, null);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.debug(e.getMessage());
        }
    }

    public void setEnableDebug(boolean enable) {
        this.enableDebug = enable;

    }

    /**
     * @return Returns the startRecord.
     */
    public int getStartRecord() {
        // startRecord and pageSize default to 0 and orderBy to null until set; these accessors
        // only store and return them.
        return this.startRecord;
    }

    /**
     * @param startRecord
     *            The startRecord to set.
     */
    public void setStartRecord(int startRecord) {
        this.startRecord = startRecord;
    }

    /**
     * @return Returns the pageSize.
     */
    public int getPageSize() {
        return this.pageSize;
    }

    /**
     * @param pageSize
     *            The pageSize to set.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * @param orderBy
     *            The orderBy to set.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * @return Returns the orderBy.
     */
    public String getOrderBy() {
        return this.orderBy;
    }

}
