package app.data.realm;

/**
 * 帐号相关的 数据库操作
 */
public interface RealmRepository {
}
