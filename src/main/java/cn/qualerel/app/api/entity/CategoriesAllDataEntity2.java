package cn.qualerel.app.api.entity;

/**
 * Used only as a type of ApiService (no caller reads its members).
 */
public class CategoriesAllDataEntity2 {
}
