/*
 * Holds one note record: its id, text, dates, colour, checklist items, tag ids, alarm id and a set
 * of flag and password values. Most fields are typed Object, so a value of any type can be stored
 * and callers must check or cast what they read back. The full constructor and the setters assign
 * values as given, with no conversion or validation, and the getters return them unchanged.
 */
package com.rennero.professionalnotes.lists;

import androidx.annotation.Keep;

import app.model.ChecklistItem;

import java.util.ArrayList;

@Keep
public class Notes {
    /**
     * Typed Object, like most fields here, so this holds whatever type was stored and may be null.
     */
    private Object noteId;
    private Object title;
    private Object description;
    private Object createDate;
    private Object updateDate;
    /**
     * The checklist list is stored and returned by reference, so edits to the returned list change
     * this note's list.
     */
    private ArrayList<ChecklistItem> todoList;
    private Object color;
    private Object isArchive;
    private Object isFavorite;
    private Object isLocked;
    private Object lockPass;
    private Object isEncrypt;
    private Object encPass;
    private Object isVirtual;
    private Object isFixed;
    private ArrayList<String> tagId;
    /**
     * AlarmId and alarmIdNum are written separately; setAlarmId leaves alarmIdNum unchanged and
     * setAlarmIdNum leaves AlarmId unchanged, so a caller that changes one must update the other
     * itself.
     */
    private Object AlarmId;
    private int alarmIdNum; // This is integer type of alarm id (AlarmId).

    /**
     * Leaves every Object and list field null and alarmIdNum at 0.
     */
    public Notes() {
    }

    /**
     * Each argument is assigned as given; both lists are kept by reference, not copied.
     */
    public Notes(Object noteId, Object title, Object description, Object createDate, Object updateDate, ArrayList<ChecklistItem> todoList, Object color, Object isArchive, Object isFavorite, Object isLocked, Object lockPass, Object isEncrypt, Object encPass, Object isVirtual, Object isFixed, ArrayList<String> tagId, Object alarmId, int alarmIdNum ) {
        this.noteId = noteId;
        this.title = title;
        this.description = description;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.todoList = todoList;
        this.color = color;
        this.isArchive = isArchive;
        this.isFavorite = isFavorite;
        this.isLocked = isLocked;
        this.lockPass = lockPass;
        this.isEncrypt = isEncrypt;
        this.encPass = encPass;
        this.isVirtual = isVirtual;
        this.isFixed = isFixed;
        this.tagId = tagId;
        this.AlarmId = alarmId;
        this.alarmIdNum = alarmIdNum;
    }


    //<editor-fold desc="Getter">
    public Object getAlarmId() {
        return AlarmId;
    }
    /**
     * Returns 0 when the value was never set, because an int field starts at 0.
     */
    public int getAlarmIdNum() {
        return alarmIdNum;
    }

    public Object getColor() {
        return color;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public Object getDescription() {
        return description;
    }

    public Object getEncPass() {
        return encPass;
    }

    /**
     * The flag getters return Object, so a caller that casts the result to Boolean and unboxes it
     * gets a NullPointerException when the flag was never set.
     */
    public Object getIsArchive() {
        return isArchive;
    }

    public Object getIsEncrypt() {
        return isEncrypt;
    }

    public Object getIsFavorite() {
        return isFavorite;
    }

    public Object getIsFixed() {
        return isFixed;
    }

    public Object getIsLocked() {
        return isLocked;
    }

    public Object getIsVirtual() {
        return isVirtual;
    }

    public Object getLockPass() {
        return lockPass;
    }

    public Object getNoteId() {
        return noteId;
    }

    public ArrayList<String> getTagId() {
        return tagId;
    }

    public Object getTitle() {
        return title;
    }

    public ArrayList<ChecklistItem> getTodoList() {
        return todoList;
    }

    public Object getUpdateDate() {
        return updateDate;
    }
    //</editor-fold>

    //<editor-fold desc="Setter">
    public void setAlarmId(Object alarmId) {
        // Writes the capitalised field AlarmId directly; no parameter shadows it, so this needs no
        // qualifier.
        AlarmId = alarmId;
    }
    public void setAlarmIdNum(int alarmIdNum) {
        this.alarmIdNum = alarmIdNum;
    }
    public void setColor(Object color) {
        this.color = color;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setEncPass(Object encPass) {
        this.encPass = encPass;
    }

    public void setIsArchive(Object isArchive) {
        this.isArchive = isArchive;
    }

    public void setIsEncrypt(Object isEncrypt) {
        this.isEncrypt = isEncrypt;
    }

    public void setIsFavorite(Object isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsFixed(Object isFixed) {
        this.isFixed = isFixed;
    }

    public void setIsLocked(Object isLocked) {
        this.isLocked = isLocked;
    }

    public void setIsVirtual(Object isVirtual) {
        this.isVirtual = isVirtual;
    }

    public void setLockPass(Object lockPass) {
        this.lockPass = lockPass;
    }

    public void setNoteId(Object noteId) {
        this.noteId = noteId;
    }

    public void setTagId(ArrayList<String> tagId) {
        this.tagId = tagId;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public void setTodoList(ArrayList<ChecklistItem> todoList) {
        this.todoList = todoList;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }
    //</editor-fold>
}
