/*
 * Holds a contract-list response in which Gson fills result with one ResultDTO per contract, each
 * field bound to its JSON key by @SerializedName. The item type carries the same keys as the
 * detail bean's contract, except fileName, plus currentProgress and leadingCadre. It differs in
 * two ways: signPrice is a Double here, and the party company getters fall back to an empty string
 * rather than a dash. String getters return an empty string for null, while the Long, Integer and
 * Double getters pass stored values through, so null can reach callers.
 */
package com.obtatix.huajianzhu.javabean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContractListBean implements Serializable {

    /**
     * Read directly with no getter or empty-list fallback, so it is null when the response has no
     * result key; check it before iterating.
     */
    @SerializedName("result")
    public List<ResultDTO> result;

    public static class ResultDTO implements Serializable {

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
         * The three date fields are Long wrappers left null when their keys are absent;
         * getCreateDate, getSignDate and getUpdateDate return them raw.
         */
        @SerializedName("createDate")
        public Long createDate;
        /**
         * currentProgress is text, held separately from the numeric progressPercentage below; its
         * getter returns an empty string when it is missing.
         */
        @SerializedName("currentProgress")
        public String currentProgress;
        @SerializedName("district")
        public String district;
        @SerializedName("fileNum")
        public Integer fileNum;
        @SerializedName("filePdf")
        public String filePdf;
        @SerializedName("fileUrl")
        public String fileUrl;
        @SerializedName("fundingTerms")
        public String fundingTerms;
        @SerializedName("isAuditor")
        public String isAuditor; //是否被审核
        @SerializedName("leadingCadre")
        public String leadingCadre;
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
        public String partyaRepresent;        //甲方代表
        @SerializedName("partybCompany")
        public String partybCompany;  //乙方公司
        @SerializedName("partybPhone")
        public String partybPhone;   //乙方电话
        @SerializedName("partybRepresent")
        public String partybRepresent; // 乙方代表
        /**
         * A Double that may be null, and its getter returns it as is, so a progress calculation
         * must check for null before unboxing; for example, a missing key yields null, not 0.0.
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
         * Declared as a Double here, so Gson accepts a JSON number or numeric string; a
         * non-numeric string makes the parse of the whole response throw.
         */
        @SerializedName("signPrice")
        public Double signPrice;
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

        public Long getCreateDate() {
            return createDate;
        }

        public String getCurrentProgress() {
            return currentProgress == null ? "" : currentProgress;
        }

        public String getTypeStr() {
            return typeStr == null ? "" : typeStr;
        }

        public String getDistrict() {
            return district == null ? "" : district;
        }

        /**
         * fileNum, pageNo and pageSize return Integer values unchanged and may be null.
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

        /**
         * leadingCadre exists only in this list item, not in the detail bean's contract, so it is
         * unavailable after loading a contract through ContractDetilsBean.
         */
        public String getLeadingCadre() {
            return leadingCadre == null ? "" : leadingCadre;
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
         * Returns an empty string for a missing company, unlike the detail bean which returns a
         * dash, so a view filled from both sources can render the two cases differently.
         */
        public String getPartyaCompany() {
            return partyaCompany == null ? "" : partyaCompany;
        }

        public String getPartyaPhone() {
            return partyaPhone == null ? "" : partyaPhone;
        }

        public String getPartyaRepresent() {
            return partyaRepresent == null ? "" : partyaRepresent;
        }

        public String getPartybCompany() {
            return partybCompany == null ? "" : partybCompany;
        }

        public String getPartybPhone() {
            return partybPhone == null ? "" : partybPhone;
        }

        public String getPartybRepresent() {
            return partybRepresent == null ? "" : partybRepresent;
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

        public Long getSignDate() {
            return signDate;
        }

        /**
         * Returns the stored Double, which is null when absent; String.format or arithmetic on it
         * must handle that case first.
         */
        public Double getSignPrice() {
            return signPrice;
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

        public Long getUpdateDate() {
            return updateDate;
        }
    }
}
