package com.example.compraventa;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Calculator screen that keeps a running value in num1, edits the current entry as text in salida
 * and shows results in salida2. Results can be saved with a description into a list whose sum is
 * shown in total.
 */
public class Calculadora extends AppCompatActivity {

    ImageView mas,lista;
    RecyclerView rvLista;
    List<ModeloMenu> listaPro;
    AdCalcu adaptador;
    TextView total;

    private Button uno, dos, tres, cuatro, cinco, seis, siete, ocho, nueve, cero, vborra, vac, vmas, vmenos, vpor, vdividido, igual, punto;
    private TextView salida, salida2, salida3;
    private double num1 = 0;
    private String numstr = "";
    private String signo = "";
    /**
     * Shows at most two decimals, grouped in thousands with the default locale's symbols, so
     * 1234.567 shows as 1,234.57.
     */
    DecimalFormat formatea = new DecimalFormat("###,###.##");
    ImageView atras;
    double sal=0;
    String ig="";
    double res=0;
    int windowheight;
    boolean lis=true;
    Boolean ver=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculadora);

        mas=findViewById(R.id.imageView175);
        lista=findViewById(R.id.imageView8);

        total=findViewById(R.id.textView251);
        listaPro=new ArrayList<>();
        rvLista=findViewById(R.id.rvcalcu);
        rvLista.setLayoutManager(new GridLayoutManager(Calculadora.this,1));
        adaptador=new AdCalcu(Calculadora.this,listaPro);
        rvLista.setAdapter(adaptador);


        cero = (Button) findViewById(R.id.bCero);
        uno = (Button) findViewById(R.id.bUno);
        dos = (Button) findViewById(R.id.bDos);
        tres = (Button) findViewById(R.id.bTres);
        cuatro = (Button) findViewById(R.id.bCuatro);
        cinco = (Button) findViewById(R.id.bCinco);
        seis = (Button) findViewById(R.id.bSeis);
        siete = (Button) findViewById(R.id.bSiete);
        ocho = (Button) findViewById(R.id.bOcho);
        nueve = (Button) findViewById(R.id.bNueve);
        vmas = (Button) findViewById(R.id.bMas);
        vmenos = (Button) findViewById(R.id.bMenos);
        vpor = (Button) findViewById(R.id.bPor);
        vdividido = (Button) findViewById(R.id.bDividido);
        punto = (Button) findViewById(R.id.bPunto);
        igual = (Button) findViewById(R.id.bIgual);
        atras=findViewById(R.id.imageView71);
        vac = (Button) findViewById(R.id.bAc);
        vborra = (Button) findViewById(R.id.bBorra);
        salida2 = (TextView) findViewById(R.id.otro);
        salida = (TextView) findViewById(R.id.res);
        salida3 = (TextView) findViewById(R.id.res2);



        atras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        lista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ver is true while the list is visible. Each press flips it and swaps the button
                // background.
                if(ver){
                    rvLista.setVisibility(View.INVISIBLE);
                    lista.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.lista));
                    ver=false;
                }else {
                    rvLista.setVisibility(View.VISIBLE);
                    lista.setBackground(getApplicationContext().getResources().getDrawable(R.drawable.calculadora));
                    ver=true;
                }
            }
        });

        mas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saving is offered only for a positive running value.
                if(num1>0){
                clientePersonalizado();}else {
                    Toast.makeText(Calculadora.this, "No hay resultado", Toast.LENGTH_LONG).show();
                }

            }
        });


        rvLista.addOnItemTouchListener(new RecyclerTouchListener(this, rvLista, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {


                final CharSequence[] opciones = {"Aceptar", "Cancelar"};
                final AlertDialog.Builder alertOpciones = new AlertDialog.Builder(Calculadora.this);
                alertOpciones.setTitle("Eliminar " + listaPro.get(position).getItem());
                alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int j) {
                        // Options are matched by their label, so renaming a label in opciones
                        // requires the same change here.
                        if (opciones[j].equals("Aceptar")) {
                            listaPro.remove(position);
                            adaptador.notifyItemRemoved(position);
                            res=0;
                            // The total is rebuilt from every remaining row after a removal. For
                            // example, rows 10 and 5.5 give "TOTAL(2) 15.5".
                            for (int a = 0; a < listaPro.size(); a++) {
                                res=res+Double.parseDouble(listaPro.get(a).getUsu());
                            }
                            total.setText("TOTAL("+Integer.toString(listaPro.size())+") "+Double.toString(res));

                        } else {
                            dialogInterface.dismiss();
                        }
                    }
                });
                alertOpciones.show();

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));



        vmas.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!signo.equals("") && !signo.equals("+")) igual.performClick();
                signo = "+";
                String m = salida.getText().toString();
                double val = Double.parseDouble(m);


                // This sal and the ig below are locals that shadow the fields. The save dialog
                // stores num1, the running value.
                double sal = num1 + val;
                String ig = String.valueOf(sal);
                // Strips a zero fraction before formatting: 12.0 gives "12.0", comp "0", ig "12",
                // while 12.5 keeps "12.5".
                String comp = ig.substring(ig.indexOf(".") + 1, ig.length());
                if (Double.parseDouble(comp) == 0) {
                    ig = ig.replace(".0", "");

                }


                    salida2.setText(formatea.format(Double.parseDouble(ig)));
                num1 = sal;
                salida.setText("0");


            }
        });


        vmenos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!signo.equals("") && !signo.equals("-")) igual.performClick();
                signo = "-";
                String m = salida.getText().toString();
                double val = Double.parseDouble(m);
                double sal;

                    // With nothing accumulated, the entry becomes the starting value instead of
                    // being subtracted. For example, num1 0 and entry 5 give 5, then entry 2 gives
                    // 3.
                    if (num1 != 0)
                        sal = num1 - val;
                    else
                        sal = val;

                String ig = String.valueOf(sal);
                String comp = ig.substring(ig.indexOf(".") + 1, ig.length());


                double compi = Double.parseDouble(comp);

                    if (compi == 0)
                        ig = ig.replace(".0", "");


                    salida2.setText(formatea.format(Double.parseDouble(ig)));
                    num1 = sal;
                    salida.setText("0");


            }
        });
        vpor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!signo.equals("") && !signo.equals("x")) igual.performClick();
                signo = "x";
                String m = salida.getText().toString();
                double val = Double.parseDouble(m);
                double sal = val;

                    // The first factor is taken as is when nothing is accumulated: num1 0 and
                    // entry 4 give 4, then entry 3 gives 12. A zero entry keeps the running value.
                    if (num1 != 0 && val > 0) {
                        sal = num1 * val;
                    }
                    if (val == 0) {
                        sal = num1;
                    }



                String ig = String.valueOf(sal);
                String comp = ig.substring(ig.indexOf(".") + 1, ig.length());


                double compi = Double.parseDouble(comp);
                    if (compi == 0) {
                        ig = ig.replace(".0", "");

                    }
                    salida2.setText(formatea.format(Double.parseDouble(ig)));

                num1 = sal;
                salida.setText("0");


            }
        });
        vdividido.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "%" is the sign for division here, and = tests for that same literal. A pending
                // other operator is applied first, through =.
                if (!signo.equals("") && !signo.equals("%")) igual.performClick();
                signo = "%";
                String m = salida.getText().toString();
                double val = Double.parseDouble(m);
                double sal = val;

                    // Follows the multiplication rules. The first entry starts the value (num1 0
                    // and entry 8 give 8, then entry 2 gives 4), and a zero entry never reaches
                    // the division.
                    if (num1 != 0 && val > 0) {
                        sal = num1 / val;
                    }
                    if (val == 0) {
                        sal = num1;
                    }




                String ig = String.valueOf(sal);
                String comp = ig.substring(ig.indexOf(".") + 1, ig.length());

                double compi = Double.parseDouble(comp);
                    if (compi == 0) {
                        ig = ig.replace(".0", "");

                    }
                    salida2.setText(formatea.format(Double.parseDouble(ig)));
                    num1 = sal;
                    salida.setText("0");


            }
        });

        vac.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Clears the calculator state and displays. The saved list and its total are kept.
                signo = "";
                salida.setText("0");
                salida2.setText("0");
                salida3.setText("0");
                num1 = 0;


            }
        });
        vborra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String m = salida.getText().toString();


                // Deleting the last remaining character leaves "0" so the entry still parses: "12"
                // gives "1", and "5" gives "0".
                if (m.length() > 1) {
                    salida.setText(m.substring(0, m.length() - 1));
                } else {
                    salida.setText("0");
                }


            }
        });
        cero.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String m = salida.getText().toString();
                // Zero is appended only after a non-zero digit or a point, so "0" stays "0" but
                // "0." becomes "0.0".
                if (Double.parseDouble(m) > 0 || m.contains(".")) {
                    if (salida.length() < 15) {
                        String a = salida.getText() + "0";
                        salida.setText(a);
                    }
                }
            }
        });
        uno.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String m = salida.getText().toString();
                // A bare zero entry is replaced, not extended: "0" then 5 gives "5", while "0."
                // then 5 gives "0.5". Entries are capped at 15 characters.
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "1";
                    salida.setText(a);
                }

            }
        });
        dos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String m = salida.getText().toString();
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "2";
                    salida.setText(a);
                }


            }
        });

        tres.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String m = salida.getText().toString();
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "3";
                    salida.setText(a);
                }


            }
        });
        cuatro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String m = salida.getText().toString();
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "4";
                    salida.setText(a);
                }


            }
        });
        cinco.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String m = salida.getText().toString();
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "5";
                    salida.setText(a);
                }


            }
        });
        seis.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String m = salida.getText().toString();
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "6";
                    salida.setText(a);
                }


            }
        });
        siete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String m = salida.getText().toString();
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "7";
                    salida.setText(a);
                }

            }
        });
        ocho.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String m = salida.getText().toString();
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "8";
                    salida.setText(a);
                }

            }
        });
        nueve.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String m = salida.getText().toString();
                if (Double.parseDouble(m) == 0 && !m.contains("0."))
                    salida.setText("");
                if (salida.length() < 15) {
                    String a = salida.getText() + "9";
                    salida.setText(a);
                }

            }
        });
        punto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String m = salida.getText().toString();
                double val = Double.parseDouble(m);

                // Allows a single decimal point per entry.
                if (salida.length() < 15 && !m.contains(".")) {
                    String a = salida.getText() + ".";
                    salida.setText(a);
                }

            }
        });



        igual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String m = salida.getText().toString();
                double val = Double.parseDouble(m);
                double auxnum = num1;


                // signo is compared by reference, which works only because it is only ever
                // assigned these same string literals, and Java interns literals. Building the
                // sign any other way would make every branch here fail.
                if (signo == "+")
                    sal = num1 + val;
                if (signo == "-")
                    sal = num1 - val;
                if (signo == "x" && val > 0)
                    sal = num1 * val;
                if (signo == "%" && val > 0)
                    sal = num1 / val;
                if (signo == "") {
                    sal = val;
                }

                // An empty entry ("0") overrides what the operator produced and keeps the running
                // value, so pressing = twice leaves it unchanged.
                if (val == 0)
                    sal = num1;

                num1 = sal;

                // ig is only written here. The save dialog stores num1, which holds this result
                // as well as a value shown after an operator.
                ig = Double.toString(sal);

                salida2.setText(formatea.format(Double.parseDouble(ig)));
                salida.setText("0");

            }
        });

    }

    /**
     * Turns raw touches on the list into tap and long-press callbacks that carry the adapter
     * position of the row under the finger.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clicklistener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final ClickListener clicklistener) {

            this.clicklistener = clicklistener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clicklistener != null) {
                        clicklistener.onLongClick(child, recycleView.getChildAdapterPosition(child));
                    }
                }
            });
        }


        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
            // onSingleTapUp returns true, so the detector reports true on the finger-up of a plain
            // tap and onClick runs once per tap. Returning false lets the RecyclerView keep
            // handling scrolls.
            if (child != null && clicklistener != null && gestureDetector.onTouchEvent(motionEvent)) {
                clicklistener.onClick(child, recyclerView.getChildAdapterPosition(child));
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }


    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Asks for a description of the current result. If one is given, it appends a row with that
     * description and the running value num1, then clears the calculator for the next amount. An
     * empty description only shows a toast and leaves the dialog open.
     */
    private void clientePersonalizado() {
        Tabla conExtras = new Tabla(Calculadora.this);
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Calculadora.this);
        View vista = (LayoutInflater.from(Calculadora.this)).inflate(R.layout.descripcion, null);
        builder.setView(vista);
        final android.app.AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();

        final EditText clien = (EditText) vista.findViewById(R.id.editTextNumber2);
        final TextView acept = (TextView) vista.findViewById(R.id.textView161);
        TextView cance = (TextView) vista.findViewById(R.id.textView162);

        cance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        acept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animationt= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bounce);
                // The animation plays on every press, before the description is checked.
                acept.startAnimation(animationt);
                if(clien.getText().toString().length()>0) {
                    listaPro.add(new ModeloMenu(clien.getText().toString(), Double.toString(num1), ""));
                    adaptador.notifyItemInserted(listaPro.size() - 1);
                    res=0;
                    // Every row's getUsu must parse as a number, because the total is recomputed
                    // by summing all of them.
                    for (int i = 0; i < listaPro.size(); i++)
                        res=res+Double.parseDouble(listaPro.get(i).getUsu());
                    String m = Double.toString(res);
                    total.setText("TOTAL(" + Integer.toString(listaPro.size()) + ") " + m);
                    rvLista.getLayoutManager().scrollToPosition(listaPro.size() - 1);
                    signo = "";
                    salida.setText("0");
                    salida2.setText("0");
                    // Resets the accumulator so the next amount starts from zero. salida3 and the
                    // saved list are kept.
                    num1=0;
                    dialog.dismiss();
                }else {
                    Toast.makeText(Calculadora.this, "No hay descripcion", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
