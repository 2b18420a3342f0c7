/*
 * Holds one identity verification record for a user: record and user ids, created and updated
 * times as strings, personal and certificate details, front and back photo references, an int
 * status and a remark. The fields are public and also have getters and setters, so both styles of
 * access read and write the same values. toString prints every field for logging.
 */
package com.talleza.tong.mvp.model.usercenter;

public class UserKycData {

    /**
     * Public, so callers can bypass the setters; the getters return whatever was last written
     * either way.
     */
    public int id;
    public String created;
    public String updated;
    public int user_id;
    public String name;
    public String gender;
    /**
     * An int code, not a name; UserKycType in this package pairs an int id with a certificate
     * name.
     */
    public int cert_type;
    public String cert_num;
    public String photo_front;
    public String photo_back;
    public int status;
    public String remark;

    public String getCert_num() {
        return cert_num;
    }

    public int getCert_type() {
        return cert_type;
    }

    public String getCreated() {
        return created;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_back() {
        return photo_back;
    }

    public String getPhoto_front() {
        return photo_front;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdated() {
        return updated;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setCert_num(String cert_num) {
        this.cert_num = cert_num;
    }

    public void setCert_type(int cert_type) {
        this.cert_type = cert_type;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto_back(String photo_back) {
        this.photo_back = photo_back;
    }

    public void setPhoto_front(String photo_front) {
        this.photo_front = photo_front;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Strings are printed quoted and ints bare. A null string prints as the text null inside
     * quotes, so an unset name gives name='null', and an unset id gives id=0.
     */
    @Override
    public String toString() {
        return "UserKycData{" +
                "id=" + id +
                ", created='" + created + '\'' +
                ", updated='" + updated + '\'' +
                ", user_id=" + user_id +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", cert_type=" + cert_type +
                ", cert_num='" + cert_num + '\'' +
                ", photo_front='" + photo_front + '\'' +
                ", photo_back='" + photo_back + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                '}';
    }
}
