/*
 * Holds the detail response for a single contract, parsed by Gson into one ContractDTO under the
 * contract key. Each field binds through @SerializedName to the JSON key with the same name. The
 * getters give callers null-free Strings: most return an empty string for a missing value, while
 * the two company getters return a dash. Numeric fields use wrapper types and their getters return
 * them untouched, so null reaches the caller whenever the JSON leaves them out. Java serialization
 * of the outer bean carries the nested contract with it because both classes implement
 * Serializable.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContractDetilsBean implements Serializable {

    /**
     * No getter guards this field; it is null when the response lacks a contract object, so check
     * it before calling any ContractDTO getter.
     */
    @SerializedName("contract")
    public ContractDTO contract;

    public static class ContractDTO implements Serializable {

        @SerializedName("addressDetail")
        public String addressDetail;
        @SerializedName("city")
        public String city;
        @SerializedName("commercialTerms")
        public String commercialTerms;
        @SerializedName("contractCode")
        public String contractCode;
        @SerializedName("contractStatus")
        public String contractStatus;
        @SerializedName("createBy")
        public String createBy;
        /**
         * createDate, signDate and updateDate are Long wrappers, so a missing key leaves them null
         * rather than 0.
         */
        @SerializedName("createDate")
        public Long createDate;
        @SerializedName("district")
        public String district;
        @SerializedName("fileName")
        public String fileName;
        @SerializedName("fileNum")
        public Integer fileNum;
        @SerializedName("filePdf")
        public String filePdf;
        @SerializedName("fileUrl")
        public String fileUrl;
        @SerializedName("fundingTerms")
        public String fundingTerms;
        @SerializedName("isAuditor")
        public String isAuditor;
        @SerializedName("location")
        public String location;
        @SerializedName("name")
        public String name;
        @SerializedName("pageNo")
        public Integer pageNo;
        @SerializedName("pageSize")
        public Integer pageSize;
        @SerializedName("partyaCompany")
        public String partyaCompany;
        @SerializedName("partyaPhone")
        public String partyaPhone;
        @SerializedName("partyaRepresent")
        public String partyaRepresent;
        @SerializedName("partybCompany")
        public String partybCompany;
        @SerializedName("partybPhone")
        public String partybPhone;
        @SerializedName("partybRepresent")
        public String partybRepresent;
        /**
         * Stored as a Double and returned unchanged by its getter, so it may be null; unboxing it
         * to double for arithmetic or formatting throws NullPointerException in that case.
         */
        @SerializedName("progressPercentage")
        public Double progressPercentage;
        @SerializedName("projectCode")
        public String projectCode;
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("province")
        public String province;
        @SerializedName("remarks")
        public String remarks;
        @SerializedName("signDate")
        public Long signDate;
        /**
         * Here signPrice is a String, so Gson keeps the JSON value as text, whereas
         * ContractListBean declares the same key as a Double; code that moves values between the
         * two beans must convert them.
         */
        @SerializedName("signPrice")
        public String signPrice;
        @SerializedName("town")
        public String town;
        @SerializedName("type")
        public String type;
        @SerializedName("typeStr")
        public String typeStr;
        @SerializedName("uid")
        public String uid;
        @SerializedName("updateBy")
        public String updateBy;
        @SerializedName("updateDate")
        public Long updateDate;

        public String getAddressDetail() {
            return addressDetail == null ? "" : addressDetail;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getCommercialTerms() {
            return commercialTerms == null ? "" : commercialTerms;
        }

        public String getContractCode() {
            return contractCode == null ? "" : contractCode;
        }

        public String getContractStatus() {
            return contractStatus == null ? "" : contractStatus;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        /**
         * Returns the raw Long, so callers formatting it must handle null themselves.
         */
        public Long getCreateDate() {
            return createDate;
        }

        public String getDistrict() {
            return district == null ? "" : district;
        }

        public String getFileName() {
            return fileName == null ? "" : fileName;
        }

        /**
         * fileNum, pageNo and pageSize return the stored Integer, which is null when absent;
         * auto-unboxing to int would then throw.
         */
        public Integer getFileNum() {
            return fileNum;
        }

        public String getFilePdf() {
            return filePdf == null ? "" : filePdf;
        }

        public String getFileUrl() {
            return fileUrl == null ? "" : fileUrl;
        }

        public String getFundingTerms() {
            return fundingTerms == null ? "" : fundingTerms;
        }

        public String getIsAuditor() {
            return isAuditor == null ? "" : isAuditor;
        }

        public String getLocation() {
            return location == null ? "" : location;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public Integer getPageNo() {
            return pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        /**
         * Falls back to a dash rather than an empty string, so a missing party A company shows as
         * "-"; getPartybCompany follows the same rule, while the phone and representative getters
         * use an empty string.
         */
        public String getPartyaCompany() {
            return partyaCompany == null ? "-" : partyaCompany;
        }

        public String getPartyaPhone() {
            return partyaPhone == null ? "" : partyaPhone;
        }

        public String getPartyaRepresent() {
            return partyaRepresent == null ? "" : partyaRepresent;
        }

        public String getPartybCompany() {
            return partybCompany == null ? "-" : partybCompany;
        }

        public String getPartybPhone() {
            return partybPhone == null ? "" : partybPhone;
        }

        public String getPartybRepresent() {
            return partybRepresent == null ? "" : partybRepresent;
        }

        public String getTypeStr() {
            return typeStr == null ? "" : typeStr;
        }

        public Double getProgressPercentage() {
            return progressPercentage;
        }

        public String getProjectCode() {
            return projectCode == null ? "" : projectCode;
        }

        public String getProjectName() {
            return projectName == null ? "" : projectName;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        /**
         * signDate comes back raw; a null means the contract JSON carried no sign date.
         */
        public Long getSignDate() {
            return signDate;
        }

        public String getSignPrice() {
            return signPrice == null ? "" : signPrice;
        }

        public String getTown() {
            return town == null ? "" : town;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public String getUid() {
            return uid == null ? "" : uid;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        /**
         * Like the other Long getters, this passes null through when updateDate is missing.
         */
        public Long getUpdateDate() {
            return updateDate;
        }
    }
}
