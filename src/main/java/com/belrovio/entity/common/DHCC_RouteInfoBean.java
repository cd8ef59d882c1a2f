package com.belrovio.entity.common;

public class DHCC_RouteInfoBean {
}
