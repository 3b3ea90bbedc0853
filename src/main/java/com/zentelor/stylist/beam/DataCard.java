/*
 * Holds a profile card with optional attributes, photo URLs and style tags, and decides whether an
 * edited card differs from a saved snapshot. A snapshot made with the copy constructor stores
 * unset attributes as "" and age as -1. equals temporarily puts the live card into that same form,
 * compares field by field, then turns "" and -1 back into null. getCompleteness scores the card by
 * which fields are set.
 */
package com.zentelor.stylist.beam;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DataCard {

    public int completeness;
    /**
     * Null means not filled. getAge reports null as 14 and setAge(14) stores null again, so 14
     * never survives as a real age.
     */
    public Integer age;
    public String province;
    public String job;
    public String skin;
    public String faceShape;
    public String bodyShape;
    /**
     * Created here so the copy constructor and the add, remove and equals methods can use the
     * lists without null checks.
     */
    public List<String> photo = new ArrayList<>();
    public List<String> style = new ArrayList<>();

    public DataCard() {
    }

    /**
     * Copies attribute values and list contents into this card's own lists, so later edits to the
     * source card leave the copy alone. completeness is not copied.
     */
    public DataCard(DataCard dataCard) {
        this.age = dataCard.age;
        this.province = dataCard.province;
        this.job = dataCard.job;
        this.skin = dataCard.skin;
        this.faceShape = dataCard.faceShape;
        this.bodyShape = dataCard.bodyShape;
        for (String s : dataCard.photo) {
            photo.add(s);
        }
        for (String s : dataCard.style) {
            style.add(s);
        }
        // Leaves the copy in the "" and -1 form that equals expects of its argument.
        setNullEmpty();
    }

    //年龄未填写时返回 14
    public int getAge() {
        if (age == null) {
            return 14;
        } else {
            return age;
        }
    }

    public void setAge(int age) {
        if (age == 14) {
            this.age = null;
        } else {
            if (this.age == null || this.age != age) {
                this.age = age;
            }
        }
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        // The placeholder string clears the field. A null argument throws NullPointerException.
        if (province.equals("未填写")) {
            this.province = null;
            return;
        }
        if (!province.equals(this.province)) {
            this.province = province;
        }
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        if (job.equals("未填写")) {
            this.job = null;
            return;
        }
        if (!job.equals(this.job)) {
            this.job = job;
        }
    }

    public String getSkin() {
        return skin;
    }

    public void setSkin(String skin) {
        // Null or empty input is ignored, so this setter can never clear skin. The same holds for
        // face shape and body shape.
        if (TextUtils.isEmpty(skin))
            return;
        if (!skin.equals(this.skin)) {
            this.skin = skin;
        }
    }

    public String getFaceShape() {
        return faceShape;
    }

    public void setFaceShape(String faceShape) {
        if (TextUtils.isEmpty(faceShape))
            return;
        if (!faceShape.equals(this.faceShape)) {
            this.faceShape = faceShape;
        }
    }

    public String getBodyShape() {
        return bodyShape;
    }

    public void setBodyShape(String bodyShape) {
        if (TextUtils.isEmpty(bodyShape))
            return;
        if (!bodyShape.equals(this.bodyShape)) {
            this.bodyShape = bodyShape;
        }
    }

    /**
     * 判断是否需要保存
     *
     * @param savedDataCard 已保存的数据
     * @return 返回true为需要保存
     */
    public boolean isNeedSave(DataCard savedDataCard) {
        // Inherits every rule of equals: savedDataCard must be a non-null DataCard, and afterwards
        // the live card's empty fields are null.
        return !(equals(savedDataCard));
    }

    // photo 及 style
    public List<String> getPhoto() {
        return photo;
    }

    public void addPhoto(String url) {
        photo.add(url);
    }

    /**
     * position must lie in 0..size()-1, otherwise IndexOutOfBoundsException.
     */
    public void replacePhoto(String url, int position) {
        photo.set(position, url);
    }

    public void removePhoto(String url) {
        // Removes only the first entry equal to url. An absent url leaves the list unchanged.
        photo.remove(url);
    }

    public List<String> getStyle() {
        return style;
    }

    public void addStyle(String s) {
        style.add(s);
    }

    public void removeStyle(String s) {
        style.remove(s);
    }

    /**
     * Adds ten per set attribute, ten per non-empty photo and ten once if there is any style. For
     * example, age and skin set, photos ["a", ""] and two styles give 10+10+10+10 = 40. Photos are
     * not capped, so the total grows with the photo count.
     */
    public int getCompleteness() {
        int result = 0;
        if (age != null)
            result = result + 10;
        if (province != null)
            result = result + 10;
        if (job != null)
            result = result + 10;
        if (skin != null)
            result = result + 10;
        if (faceShape != null)
            result = result + 10;
        if (bodyShape != null)
            result = result + 10;

        for (String p : photo) {
            if (!TextUtils.isEmpty(p))
                result = result + 10;
        }
        if (style.size() > 0)
            result = result + 10;
        return result;
    }

    private void setNullEmpty() {
        if (age == null) {
            age = -1;
        }
        if (province == null) {
            province = "";
        }
        if (job == null) {
            job = "";
        }
        if (skin == null) {
            skin = "";
        }
        if (faceShape == null) {
            faceShape = "";
        }
        if (bodyShape == null) {
            bodyShape = "";
        }

    }

    private void setEmptyNull() {

        // age is non-null here only because setNullEmpty ran first inside equals. A field that
        // held "" or -1 before the call comes out null.
        if (age == -1) {
            age = null;
        }
        if (province.equals("")) {
            province = null;
        }
        if (job.equals("")) {
            job = null;
        }
        if (skin.equals("")) {
            skin = null;
        }
        if (faceShape.equals("")) {
            faceShape = null;
        }
        if (bodyShape.equals("")) {
            bodyShape = null;
        }
    }

    @Override
    public boolean equals(Object o) {

        // A non-DataCard argument throws ClassCastException, and null throws NullPointerException
        // at data.age.
        DataCard data = (DataCard) o;
        setNullEmpty();

        // A null attribute in data never matches, because this side is never null after
        // setNullEmpty. The lists must hold equal elements in the same order.
        if (this.age.equals(data.age) && this.province.equals(data.province) && this.job.equals(data.job) &&
                this.skin.equals(data.skin) && this.faceShape.equals(data.faceShape) && this.bodyShape.equals(data.bodyShape)
                && this.photo.equals(data.photo) && this.style.equals(data.style)) {
            setEmptyNull();
            return true;
        } else {
            setEmptyNull();
            return false;
        }
    }
}
