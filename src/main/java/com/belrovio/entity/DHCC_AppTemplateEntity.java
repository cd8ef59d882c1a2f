package com.belrovio.entity;

public class DHCC_AppTemplateEntity {
}
