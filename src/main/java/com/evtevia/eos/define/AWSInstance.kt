package com.evtevia.eos.define

enum class AWSInstance(val companyId: Long) {
    KO(1001L), //대한민국
    US(1002L), //미국 영미권(United States of America)
    CN_B(1003L), //중국
    CN_T(1004L), //중국1
    CN_S(1005L), //중국2
    CN_Y(1006L), //중국3
    RU(1007L), //러시아
    JP(1008L), //일본
    IN(1009L), //인도
    TR(1010L), //터키
    DE(1011L), //독일
    UA(1012L), //우크라이나
    CA(1014L),
    DEV(10001L),  // 개발
    STAGE(10002L),  // 스테이지
    PRODUCT(10003L),  // 운영
    /**
     * DENJOB and DENPLE reuse the DEV and STAGE ids, so companyId alone cannot tell them apart.
     */
    DENJOB(10001L),  // 덴잡
    DENPLE(10002L),  // 덴플
}
