package melrira.bbtv.biobiotv

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Mostrar el splash screen por 2 segundos
        Handler(Looper.getMainLooper()).postDelayed({
            // Iniciar MainActivity
            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP removes any activities above an existing MainActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            // Finishing the splash keeps back presses in MainActivity from returning here.
            finish()
        }, 2000) // 2 segundos de delay
    }

    // Prevenir que se pueda volver atrás desde el splash
    override fun onBackPressed() {
        // No hacer nada
    }
}
