package com.obtatix.huajianzhu.javabean;

import java.util.List;

/**
 * The reply of selectEvaluateList: one page of a design's evaluations, newest first.
 */
public class EvaluateBean {
    public ResultDTO result;

    public static class ResultDTO {
        public List<EvaluateListDTO> evaluateList;

        public static class EvaluateListDTO {
            public String uid;
            public String userName;
            public String headPic;
            public String remarks;
            public String labels;
            public Double score;
            public Long createDate;
        }
    }
}
