/*
 * Inflates every listed layout through its generated view binding inside a started AppCompat
 * activity. A layout that no longer holds the views its binding expects fails this test.
 */
package com.example.compraventa;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.example.compraventa.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Inflates, through their bindings, the layouts whose screens no other test opens. */
@RunWith(CorredorRobolectric.class)
public class LayoutsTest {

    /**
     * Gives the static inflate(LayoutInflater) methods of the different binding classes one shared
     * type, so they can sit in one array.
     */
    interface Inflar {
        Object con(LayoutInflater i);
    }

    @Test
    public void cadaLayoutTieneLasVistasDeSuBinding() {
        // The inflater comes from a set-up AppCompat activity, so layouts are inflated with its
        // context and theme.
        AppCompatActivity actividad = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflador = LayoutInflater.from(actividad);
        Inflar[] layouts = {
            ActivityBuscarCanalBinding::inflate, ActivityChatBinding::inflate,
            ActivityChatEspecificoBinding::inflate, ActivityCuentaAnuncioBinding::inflate,
            ActivityCuentaNegocioBinding::inflate, ActivityGpsHotelBinding::inflate,
            ActivityGruposBinding::inflate, ActivityListadoCliBinding::inflate,
            ActivityLlamadaBinding::inflate, ActivityMapaBinding::inflate,
            ActivityMenuBinding::inflate, ActivityMenu2Binding::inflate,
            ActivityMiEstadoBinding::inflate, ActivityMiLugarBinding::inflate,
            ActivityMiPaginaBinding::inflate, ActivityMiPerfilBinding::inflate,
            ActivityMisCreditosBinding::inflate, ActivityProductosBinding::inflate,
            ActivityProductos2Binding::inflate, ActivityPublicaiconesBinding::inflate,
            ActivityUrbanoBinding::inflate, ChatBinding::inflate, ItemHotelBinding::inflate,
            ItemPubliBinding::inflate, ItemResumenBinding::inflate,
            ItemRvMensajeMenuBinding::inflate, ItemRvUsuarioBinding::inflate,
            PubGruposBinding::inflate, PubPersonalizadoBinding::inflate,
            RvFotosBinding::inflate, TerminosBinding::inflate,
        };
        for (Inflar l : layouts) {
            // A generated binding throws when a view it binds by id is missing, so a broken layout
            // fails on the call itself. The assertion only covers the returned object.
            assertNotNull(l.con(inflador));
        }
    }
}
