// Stand-in for the app's backend: an HTTP server at STApiClient.BASE_URL that keeps the workouts posted.
package backend

import com.brisaren.steppifitness.network.STApiClient
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.net.*
import java.util.Vector

object BackendStub {
  val entries = Vector<String>()

  fun start() = HttpServer.create(InetSocketAddress("localhost", URI(STApiClient.BASE_URL).port), 0).apply {
    createContext("/manualData") {
      val body = it.requestBody.reader().readText()
      val data = JSONObject(body).optJSONObject("data") ?: JSONObject()
      val accepted = data.optString("workout") != "" && data.optInt("minutes") > 0 &&
        data.optString("date").matches(Regex("\\d\\d/\\d\\d/\\d{4}"))
      if (accepted) entries.add(body)
      it.sendResponseHeaders(if (accepted) 200 else 400, 0)
      it.responseBody.use { out -> out.write("""{"data":{"success":$accepted}}""".toByteArray()) }
    }
    start()
  }!!
}
