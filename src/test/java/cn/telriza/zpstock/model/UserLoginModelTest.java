package cn.telriza.zpstock.model;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import cn.telriza.zpstock.ServerTest;
import cn.telriza.zpstock.dto.StudentInfoDTO;
import cn.telriza.zpstock.http.api.NetConfig;
import cn.telriza.zpstock.interfaces.IConmmonView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The requests that every screen rests on: the login token goes with later requests, and a
 * failed request reaches onError.
 */
public class UserLoginModelTest extends ServerTest {

    private final Object[] answer = new Object[1];
    private final IConmmonView view = new IConmmonView() {
        @Override
        public void onRespose(int which, int id, Object result) {
            answer[0] = result;
        }

        @Override
        public void onError(Throwable e) {
            answer[0] = e;
        }
    };

    private Object queryStudent() throws Exception {
        answer[0] = null;
        Map<String, Object> map = new HashMap<>();
        map.put("stuId", "1");
        new UserLoginModel().getData(view, 0, 10, new Object[]{map});
        await(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void theLoginTokenGoesWithLaterRequests() throws Exception {
        assertEquals(509, ((StudentInfoDTO) queryStudent()).getData().getCode());

        awaitStarted(logIn("13800000001", "abc123"));

        StudentInfoDTO dto = (StudentInfoDTO) queryStudent();
        assertEquals(200, dto.getData().getCode());
        assertEquals("13800000001", dto.getData().getStudent().getRegPhone());
    }

    @Test
    public void aFailedRequestReachesOnError() throws Exception {
        // Nothing listens on port 1.
        NetConfig.BASE_URL = "http://127.0.0.1:1/";

        assertNotNull((Throwable) queryStudent());
    }
}
