package com.norrerel.cocolife.entity;

/**
 * Registration data kept under "entityRegister". The screens only create and hold it.
 */
public class EntityRegist {
}
