package unnamed;

import com.yao.guang.statistics.cache.repository.Stat;

import java.util.List;

/** Access to the cached statistics events; StatDaoImpl is its Room implementation. */
public interface StatDao {

    void insert(Stat stat);

    void insertAll(List<Stat> stats);

    List<Stat> getAll();

    int count();

    void deleteByIds(List<String> ids);

    void deleteByIdList(List<String> idList);

    void deleteAll();

    void deleteAllRows();
}
